package unnamed;

/**
 * In-memory cache of CMS responses.
 */
public class CmsCache {
}
