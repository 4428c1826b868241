/*
 * Dagger factory that creates a new PairingSession on each get from the provided Bluetooth support
 * and Context. Each session starts with no delegate, so sessions from separate get calls do not
 * share a chosen peripheral.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PairingSessionFactory implements Factory<PairingSession> {
	private final Provider<BluetoothSupport> vehicleRepositoryProvider;
	private final Provider<Context> contextProvider;

	public PairingSessionFactory(
			final Provider<BluetoothSupport> vehicleRepositoryProvider,
			final Provider<Context> contextProvider) {
		this.vehicleRepositoryProvider = vehicleRepositoryProvider;
		this.contextProvider = contextProvider;
	}

	@Override
	public final PairingSession get() {
		return new PairingSession(this.vehicleRepositoryProvider.get(), this.contextProvider.get());
	}
}
