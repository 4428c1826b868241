package unnamed;

/**
 * Helpers for the URLs the OnStar service answers with.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * A command's request URL ends with its request id: the last path segment, or null for a
     * null URL.
     */
    public static String getRequestIdFromUrl(String url) {
        if (url == null) {
            return null;
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
