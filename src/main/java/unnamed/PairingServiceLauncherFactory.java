/*
 * A Dagger factory that creates a new PairingServiceLauncher, with no arguments, on each get. The
 * null check cannot fail because the value is freshly constructed.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PairingServiceLauncherFactory implements Factory<PairingServiceLauncher> {
    private final CommandModule module;

    public PairingServiceLauncherFactory(CommandModule module) {
        this.module = module;
    }

    @Override
    public final PairingServiceLauncher get() {
        return (PairingServiceLauncher) Preconditions.checkNotNull(new PairingServiceLauncher(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
