package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Told when a remote device connects to or disconnects from the app's GATT server.
 */
public interface BleConnectionListener {

    void onDeviceConnectionChanged(BluetoothDevice device, boolean isConnected);

    default void onConnectionChanged(BluetoothDevice device, boolean isConnected) {
        onDeviceConnectionChanged(device, isConnected);
    }
}
