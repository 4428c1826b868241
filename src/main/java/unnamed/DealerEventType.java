/*
 * Int constants shared by the posters and subscribers of DealerEvent.
 */
package unnamed;

/**
 * The type values of a DealerEvent.
 */
public final class DealerEventType {
    public static final int DEALERS_LOADED = 1;
    public static final int DEALER_ADDED = 2;
    public static final int DEALER_REMOVED = 3;
    public static final int FAVORITE_SALES_CHANGED = 4;
    public static final int FAVORITE_SERVICE_CHANGED = 5;
    /**
     * REFRESHED and ERROR are the two types the dealer locator reacts to.
     */
    public static final int REFRESHED = 6;
    public static final int ERROR = 7;

    private DealerEventType() {
    }
}
