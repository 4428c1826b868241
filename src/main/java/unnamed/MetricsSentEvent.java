package unnamed;

/**
 * Posted when sending the legal acceptance metrics ended; success tells whether they were sent.
 */
public class MetricsSentEvent {
    public final boolean success;

    public MetricsSentEvent(boolean success) {
        this.success = success;
    }
}
