package unnamed;

/**
 * Event posted when pairing with a vehicle failed: the error and the vehicle it concerns.
 */
public final class EventWrapper2 {
    public final BlePairingError error;
    public final String key;

    public EventWrapper2(BlePairingError error, String key) {
        this.error = error;
        this.key = key;
    }
}
