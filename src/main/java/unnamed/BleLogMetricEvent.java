package unnamed;

/**
 * Event posted to the eventbus.
 */
public final class BleLogMetricEvent {
    public String smrfId;

    /**
     * Stores the id as given; null is accepted.
     */
    public BleLogMetricEvent(String str) {
        this.smrfId = str;
    }
}
