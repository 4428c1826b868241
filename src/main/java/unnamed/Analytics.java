package unnamed;

/**
 * Static analytics entry point of the plugins: screens and events named by string resource ids.
 * Calls go to the same sink as {@link MessengerAnalytics}, so nothing is tracked while it is unset.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void trackScreen(int screenId) {
        MessengerAnalytics.trackScreen(screenId);
    }

    public static void trackEvent(int eventId) {
        MessengerAnalytics.trackEvent(eventId);
    }
}
