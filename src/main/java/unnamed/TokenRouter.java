package unnamed;

/**
 * The authentication manager as the HFC screens use it, to open a route that needs a token.
 */
public interface TokenRouter extends AuthManager {

    /**
     * Same as getTokenAndApply: the listener navigates to the route once a token was requested.
     */
    default void route(String route, RouteListener listener) {
        getTokenAndApply(route, listener);
    }
}
