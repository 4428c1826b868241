/*
 * Bundles a Bluetooth device with a connection manager and an error handler. The three
 * package-private fields are set once in the constructor and not changed here.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public class PairingDevice {
	private static final String LOG_TAG = "cpz";
	final BleConnectionManager connectionManager;
	final BleErrorHandler errorHandler;
	final BluetoothDevice device;

	public PairingDevice(final BleConnectionManager connectionManager, final BleErrorHandler errorHandler, final BluetoothDevice device) {
		this.connectionManager = connectionManager;
		this.errorHandler = errorHandler;
		this.device = device;
	}
}
