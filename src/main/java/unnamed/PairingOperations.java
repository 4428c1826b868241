/*
 * Contract for a Bluetooth peripheral used in pairing. It covers the connection lifecycle, pairing
 * a device from a byte array and two strings, sending vehicle records, and listener management.
 * PairingOperationsDelegate implements it by forwarding to a lazily chosen implementation.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public interface PairingOperations {
	void stop();

	void sendMessage(final VehicleRecord record);

	void registerListener(final BleStateListener listener);

	void unregisterListener(final BleEventListener listener);

	void pairDeviceWithCallback(final byte[] b, final String s1, final String s2, final BluetoothDevice device2, final BleSendCallback callback);

	void pairDevice(final byte[] b, final String s1, final String s2, final BluetoothDevice device2);

	boolean isDevicePaired(final String id);

	void connect();

	void disconnect();
}
