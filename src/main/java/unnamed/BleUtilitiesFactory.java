/*
 * A Dagger factory that returns ConfigHolder2.getInstance(), via BleModule.provideUtilities, on
 * each get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleUtilitiesFactory implements Factory<ConfigHolder2> {
    private final BleModule module;

    public BleUtilitiesFactory(BleModule module) {
        this.module = module;
    }

    @Override
    public ConfigHolder2 get() {
        return Preconditions.checkNotNull(BleModule.provideUtilities(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
