package unnamed;

import java.io.File;

import okhttp3.Cache;

/**
 * The on-disk response cache of the app's HTTP clients, capped at 10 MB.
 */
public final class HttpCache {
    private static final long MAX_SIZE_BYTES = 10L * 1024L * 1024L;

    public final Cache cache;

    public HttpCache(File directory) {
        this.cache = new Cache(directory, MAX_SIZE_BYTES);
    }
}
