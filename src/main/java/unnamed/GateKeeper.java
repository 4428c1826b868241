package unnamed;

/**
 * The authentication manager as the app-level dependency graph hands it out.
 */
public interface GateKeeper extends AuthManager {

    /**
     * Same as getTokenAndApply: the listener navigates to the route once a token was requested.
     */
    default void check(String route, RouteListener listener) {
        getTokenAndApply(route, listener);
    }
}
