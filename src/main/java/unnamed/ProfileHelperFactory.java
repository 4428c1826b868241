package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the profile helper over the current context; every get() builds a new one.
 */
public final class ProfileHelperFactory implements Factory<ProfileHelper> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ProfileHelperFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final ProfileHelper get() {
        return new ProfileHelper(contextProvider.get());
    }
}
