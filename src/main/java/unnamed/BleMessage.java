package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Data a remote BLE device wrote to one of the app's GATT attributes; type is one of the
 * {@link BleCharacteristicType} values.
 */
public class BleMessage {
    public BluetoothDevice device;
    public String address;
    public String uuid;
    public byte[] payload;
    public int type;
}
