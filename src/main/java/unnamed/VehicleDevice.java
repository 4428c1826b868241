package unnamed;

/**
 * A BLE vehicle as the command and pairing services see it. address is the vehicle's smrf id and
 * name the Bluetooth address of the radio.
 */
public class VehicleDevice {
    public String address;
    public String name;
    public boolean isConnectable;
    public boolean isPaired;
    public int pairingIndex;
    public boolean welcomeModeEnabled;
}
