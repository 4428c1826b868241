package unnamed;

/**
 * Asks the dealer views to load the dealers again.
 */
public final class DealerRefresh {

    private DealerRefresh() {
    }

    /**
     * Posted when the dealer list should be refreshed.
     */
    public static final class Event {
    }
}
