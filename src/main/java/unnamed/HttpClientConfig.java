package unnamed;

import okhttp3.OkHttpClient;

/**
 * How the app's HTTP clients are configured before they are built.
 */
public final class HttpClientConfig {

    private HttpClientConfig() {
    }

    /** Options collected on an OkHttp client builder; each option returns these options. */
    public static final class ClientBuilderOptions {
        private final OkHttpClient.Builder builder;

        public ClientBuilderOptions(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        /** Responses are cached on disk in the given cache. */
        public final ClientBuilderOptions withCache(HttpCache httpCache) {
            builder.cache(httpCache.cache);
            return this;
        }

        public final OkHttpClient build() {
            return builder.build();
        }
    }
}
