package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The app links (deep links) plugins answer: each link id names the route that opens it. A
 * later registration of the same id replaces the earlier one.
 */
public class AppLinkRegistry {
    private static final Map<String, AppRoute> ROUTES = new HashMap<>();

    public static void register(String appLinkId, AppRoute route) {
        synchronized (DeepLinkRouter.LINKS) {
            DeepLinkRouter.LINKS.put(appLinkId, route);
        }
    }
}
