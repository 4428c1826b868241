/*
 * A PairingOperations implementation in which every method does nothing and isDevicePaired always
 * returns false. Listeners passed in are not stored, so connect, sendMessage and the send methods
 * produce no connection, power, advertising or error callback at all. A caller waiting on one of
 * those events never receives it.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public final class NoOpBlePeripheral implements PairingOperations {

    public NoOpBlePeripheral() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void sendMessage(VehicleRecord data) {
    }

    @Override
    public final void registerListener(BleStateListener stateListener) {
    }

    @Override
    public final void unregisterListener(BleEventListener eventListener) {
    }

    @Override
    public final void pairDevice(byte[] cmdData, String characteristicUUID, String serviceUUID, BluetoothDevice device) {
    }

    @Override
    public final void pairDeviceWithCallback(byte[] cmdData, String serviceUUID, String characteristicUUID, BluetoothDevice device, BleSendCallback callback) {
    }

    @Override
    public final boolean isDevicePaired(String serviceUUID) {
        return false;
    }

    @Override
    public final void connect() {
    }

    @Override
    public final void disconnect() {
    }
}
