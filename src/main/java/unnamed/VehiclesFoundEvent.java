package unnamed;

/**
 * Posted when a Bluetooth scan has found vehicles in range; the list of them is kept by the scan
 * results.
 */
public class VehiclesFoundEvent {
}
