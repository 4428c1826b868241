package unnamed;

/**
 * Posted when pairing with or commanding a vehicle over BLE failed; the subtype carries the error.
 */
public abstract class BleErrorEvent {
}
