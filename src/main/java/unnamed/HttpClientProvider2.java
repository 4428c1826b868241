package unnamed;

import com.squareup.okhttp.OkHttpClient;

/**
 * The one HTTP client the energy assistant web page's requests share.
 */
public final class HttpClientProvider2 {
    private static OkHttpClient httpClient;

    private HttpClientProvider2() {
    }

    /**
     * Creates the client on the first call and returns that same client afterwards.
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }
}
