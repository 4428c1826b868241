/*
 * Shares the current PairingOperations delegate and the Bluetooth support source. createImpl
 * builds a fresh BleGattPeripheral on each call.
 */
package unnamed;

import android.content.Context;

public final class PairingSession {
	PairingOperations delegate;
	BluetoothSupport vehicleRepository;
	private Context context;

	public PairingSession(BluetoothSupport vehicleRepository, Context context) {
		this.vehicleRepository = vehicleRepository;
		this.context = context;
	}

	final BleGattPeripheral createImpl() {
		return new BleGattPeripheral(this.vehicleRepository, this.context);
	}
}
