package unnamed;

/**
 * Holds the loader set in onContentReady; loader is null until then.
 */
public final class RawResourceReader {
    RawResourceLoader loader;
    final AppSettings resources;

    public RawResourceReader(AppSettings resources) {
        this.resources = resources;
    }

    public interface RawResourceLoader {
        String loadRawResource(int resId);
    }
}
