package unnamed;

/**
 * A stored BLE vehicle record with the vehicle's number, code and the status code that ends its
 * session.
 */
public class VehicleEntry extends BleScanResult {
    public int numericId;
    public int code;
    public int expectedStatus;
}
