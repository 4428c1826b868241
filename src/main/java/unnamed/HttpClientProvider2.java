package unnamed;

import com.squareup.okhttp.OkHttpClient;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

/**
 * The one HTTP client the web page and web-service requests of the app share.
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

    /**
     * The shared client, as the app's dependency graph provides it.
     */
    public static OkHttpClient create() {
        return getHttpClient();
    }

    /**
     * A REST adapter builder whose requests go through the shared client.
     */
    public static RestAdapter.Builder builder() {
        return new RestAdapter.Builder().setClient(new OkClient(getHttpClient()));
    }

    public static RestAdapter.Builder newBuilder() {
        return builder();
    }
}
