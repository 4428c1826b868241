package unnamed;

import android.bluetooth.BluetoothDevice;

import rx.Observer;

/**
 * The app's side of a BLE pairing session with one vehicle: it observes the scan for the vehicle,
 * keeps the hello the vehicle sent and tells the connected vehicle how pairing ended.
 */
public abstract class BleDevice implements Observer {
    /** Whether the pairing characteristics require an encrypted, authenticated link. */
    public static final boolean SECURE_CONNECTION = true;

    public final BleConnectionManager bleManager;
    public PairingCallback callback;
    public PairingListener pairingListener;
    public String smrfId;
    public String deviceName;
    public String selectedVin;
    public byte[] receivedHello;
    public BluetoothDevice connectedDevice;

    protected BleDevice(BleConnectionManager bleManager) {
        this.bleManager = bleManager;
    }

    /** Sends the pairing status code to the vehicle. */
    public abstract void notifyState(BluetoothDevice device, int status);
}
