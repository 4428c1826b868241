package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PairingDialogs on each get(), from the current context and nav bar.
 */
public final class PairingDialogsFactory implements Factory<PairingDialogs> {
    private final Provider<Context> contextProvider;
    private final Provider<NavBar> navBarProvider;

    public PairingDialogsFactory(Provider<Context> contextProvider, Provider<NavBar> navBarProvider) {
        this.contextProvider = contextProvider;
        this.navBarProvider = navBarProvider;
    }

    @Override
    public final PairingDialogs get() {
        return new PairingDialogs(this.contextProvider.get(), this.navBarProvider.get());
    }
}
