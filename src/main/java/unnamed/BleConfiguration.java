package unnamed;

/**
 * Configuration the app hands to the BLE module.
 */
public interface BleConfiguration {
}
