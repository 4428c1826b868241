package unnamed;

/**
 * A condition a deep-link route must pass before it is opened.
 */
public interface RouteGate {
    boolean allows(String route);

    /** What to do instead when the route is not allowed. */
    RouteResult denial();
}
