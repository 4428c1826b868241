/*
 * A Dagger factory that creates a new BleRequestStore from the module's Android context on every
 * get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleContextFactory implements Factory<BleRequestStore> {
    private final BleModule module;

    public BleContextFactory(BleModule module) {
        this.module = module;
    }

    @Override
    public BleRequestStore get() {
      return Preconditions.checkNotNull(new BleRequestStore(module.context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
