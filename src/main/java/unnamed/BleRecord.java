package unnamed;

/**
 * The stored BLE record of a vehicle.
 */
public class BleRecord extends BleScanResult {
}
