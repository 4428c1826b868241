package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app link waiting to be opened, with an optional expiry, and the routes app links are
 * registered under.
 */
public final class DeepLinkRouter {

    /** App link ids (such as "wifi") and the routes they open. */
    public static final Map<String, AppRoute> LINKS = new HashMap<>();

    public String pendingLink;
    public DateParser expiry;

    public static boolean isSupported(String link) {
        return LINKS.containsKey(link);
    }

    /** Forgets the pending link and its expiry. */
    public void clear() {
        pendingLink = null;
        expiry = null;
    }
}
