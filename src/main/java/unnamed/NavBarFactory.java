package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() returns a new NavBar built from the provider's current Context.
 */
public final class NavBarFactory implements Factory<NavBar> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public NavBarFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NavBar get() {
        return new NavBar(this.contextProvider.get());
    }
}
