/*
 * Dagger factory that builds a new PairingSubscriber on each get. The connection manager,
 * Bluetooth support and configuration store it uses are drawn from their providers.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PairingSubscriberFactory implements Factory<PairingSubscriber> {
	private final Provider<BleConnectionManager> vehicleStoreProvider;
	private final Provider<BluetoothSupport> vehicleRepositoryProvider;
	private final Provider<BleConfigStore> deviceRegistryProvider;

	public PairingSubscriberFactory(final Provider<BleConnectionManager> vehicleStoreProvider,
									final Provider<BluetoothSupport> vehicleRepositoryProvider,
									final Provider<BleConfigStore> deviceRegistryProvider) {
		this.vehicleStoreProvider = vehicleStoreProvider;
		this.vehicleRepositoryProvider = vehicleRepositoryProvider;
		this.deviceRegistryProvider = deviceRegistryProvider;
	}

	@Override
	public final PairingSubscriber get() {
		// The providers are read in constructor order: connection manager, then Bluetooth support,
		// then configuration store.
		return new PairingSubscriber(vehicleStoreProvider.get(), vehicleRepositoryProvider.get(), deviceRegistryProvider.get());
	}
}
