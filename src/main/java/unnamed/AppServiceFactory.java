/*
 * Dagger factory for the omnibus preference store.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the app's "omnibus" preference store; a new store is made on every get.
 */
public final class AppServiceFactory implements Factory<PreferenceStore> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public AppServiceFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PreferenceStore get() {
        // The Application is fetched from its provider on each call and passed to AppModule's
        // static creator; a null store throws NullPointerException, so callers always get a
        // non-null store.
        return Preconditions.checkNotNull(
                AppModule.createOmnibusSharedPreferenceFacade(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
