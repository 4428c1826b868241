package unnamed;

import java.util.Map;

/**
 * Knows which vehicles have a BLE session, with the times of the session commands sent to each.
 */
public class BleSessionManager {
    public final Map<String, SessionTimes> sessions;

    public BleSessionManager(BleSessionStorage storage) {
        this.sessions = storage.sessions;
    }

    public boolean hasSession(String vehicleId) {
        return vehicleId != null && sessions.containsKey(vehicleId);
    }

    /**
     * A vehicle that comes into range is connected to only when it has a session.
     */
    public boolean shouldConnect(String vehicleId) {
        return hasSession(vehicleId);
    }
}
