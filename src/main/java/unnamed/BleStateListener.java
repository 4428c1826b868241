package unnamed;

/**
 * Told when Bluetooth can't be used: not supported, turned off, or unable to advertise.
 */
public interface BleStateListener {

    void onBluetoothUnavailable();
}
