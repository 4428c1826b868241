package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory store of the BLE sessions, keyed by vehicle id.
 */
public class BleSessionStorage {
    final Map<String, SessionTimes> sessions = new HashMap<>();
}
