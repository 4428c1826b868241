/*
 * A Dagger factory that creates a BleConnectionManager on every get() by passing the provider's
 * current PairingOperationsDelegate to BleModule.provideConnectionManager.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BleConnectionManagerFactory implements Factory<BleConnectionManager> {
    private final BleModule module;
    private final Provider<PairingOperationsDelegate> peripheralProvider;

    public BleConnectionManagerFactory(BleModule module, Provider<PairingOperationsDelegate> peripheralProvider) {
        this.module = module;
        this.peripheralProvider = peripheralProvider;
    }

    @Override
    public BleConnectionManager get() {
      // Each call returns a separate manager with its own device map, power state and record.
      return Preconditions.checkNotNull(BleModule.provideConnectionManager(peripheralProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
