/*
 * Keeps one cache directory under the app's cache dir and offers three uses of it: emptying it, an
 * OkHttp Cache, and a Retrofit Client. createClient builds that client from the config's settings
 * with an HttpCache on the same directory, then wraps it in RestClient.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import retrofit.client.Client;

public final class HttpClientProvider {
    public final File cacheDir;
    public AlwaysEnabledCheck config;

    public HttpClientProvider(Context context, AlwaysEnabledCheck alwaysEnabledCheck) {
        cacheDir = new File(context.getCacheDir(), "GeminiCache");
        config = alwaysEnabledCheck;
    }

    public final void clearCache() {
        // listFiles gives null when the directory is missing or unreadable, which skips the loop;
        // failed deletes, such as non-empty subdirectories, are ignored.
        File[] listFiles = cacheDir.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                file.delete();
            }
        }
    }

    /**
     * A response cache of at most 10 MB over the same cache directory.
     */
    public final com.squareup.okhttp.Cache getCache() {
        return new com.squareup.okhttp.Cache(cacheDir, 10L * 1024L * 1024L);
    }

    public final Client createClient() {
        HttpCache httpCache = new HttpCache(cacheDir);
        HttpClientConfig.ClientBuilderOptions clientBuilderOptions = new HttpClientConfig.ClientBuilderOptions(HttpClientBuilders.okClientBuilder(config.getSettings())).withCache(httpCache);
        return new RestClient(clientBuilderOptions.build());
    }
}
