package unnamed;

/**
 * Records the user's actions for mobile analytics.
 */
public interface AnalyticsTracker {

    void trackPressedButton();

    /** Sends the events recorded so far. */
    void flush();
}
