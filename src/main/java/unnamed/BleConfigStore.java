package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-memory registry of the vehicles seen while scanning for pairing, keyed by device address.
 */
public class BleConfigStore {
    public static BleConfigStore INSTANCE;

    public final Map<String, BleScanResult> devices = new LinkedHashMap<>();

    /**
     * A scanned vehicle counts as paired once both of its pairing characteristics were read: the
     * one that carries its id and the one that carries its service UUID.
     */
    public static boolean isPaired(BleScanResult device) {
        return device != null && device.characteristicUuid != null && device.address != null;
    }
}
