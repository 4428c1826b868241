package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Listener that interacts between a client and BluetoothGattServer,
 * responds to connection state - power state changes on a BluetoothGattService.
 */
public interface BleEventListener {
    /**
     * Callback indicating when remote device connection state has changed.
     *
     * @param device What device updated it's connection state
     * @param status the new connection state, e.g.
     *               {@link android.bluetooth.BluetoothProfile#STATE_CONNECTED},
     *               {@link android.bluetooth.BluetoothProfile#STATE_DISCONNECTED}
     */
    void onConnectionStateChanged(BluetoothDevice device, int status);

    /**
     * Updates the power status of an adapter/peripheral
     */
    void onPowerStateChanged(PowerState newState);

    /**
     * Handles the errors from the BLE Peripheral
     */
    void onError(BlePairingError error);

    /**
     * Called when advertising has started successfully
     */
    void onAdvertisingStarted();

    /**
     * Called when advertising failed to start
     */
    void onAdvertisingFailed();
}
