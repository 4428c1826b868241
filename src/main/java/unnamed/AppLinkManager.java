package unnamed;

/**
 * Routes app links (deep links) to the screens registered for them.
 */
public class AppLinkManager {
}
