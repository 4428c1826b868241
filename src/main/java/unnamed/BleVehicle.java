package unnamed;

/**
 * A paired vehicle the app talks to over BLE: its scan record plus the state of the command link.
 */
public class BleVehicle extends BleScanResult {
    public int vehicleNumber;
    public int token;
    public int counter;
    public boolean pairingEnabled;
    public boolean connected;
}
