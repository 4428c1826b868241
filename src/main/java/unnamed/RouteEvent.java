package unnamed;

/**
 * Posted when the session ended and the app must return to its start.
 */
public class RouteEvent {
}
