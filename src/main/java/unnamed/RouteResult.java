package unnamed;

/**
 * Outcome of resolving a deep link: a route to open, a tab to select (-1 for none), or an error
 * message to show.
 */
public class RouteResult {
    public final boolean handled;
    public final String route;
    public final int tab;
    public final int errorMessageId;

    public RouteResult(boolean handled, String route, int tab) {
        this(handled, route, tab, 0);
    }

    private RouteResult(boolean handled, String route, int tab, int errorMessageId) {
        this.handled = handled;
        this.route = route;
        this.tab = tab;
        this.errorMessageId = errorMessageId;
    }

    /** Nothing to do. */
    public static RouteResult none() {
        return new RouteResult(false, null, -1, 0);
    }

    /** The link cannot be opened; the message explains why. */
    public static RouteResult error(int errorMessageId) {
        return new RouteResult(false, null, -1, errorMessageId);
    }
}
