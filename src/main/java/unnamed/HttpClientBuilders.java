package unnamed;

import android.util.Log;

import okhttp3.OkHttpClient;

/**
 * Builders of the app's OkHttp clients. With the developer debug mode on, each request's method
 * and URL are logged.
 */
public final class HttpClientBuilders {
    private static final String TAG = "HttpClient";

    private HttpClientBuilders() {
    }

    public static OkHttpClient.Builder okClientBuilder(final AppSettings settings) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (settings != null && settings.isDebugMode()) {
            builder.addInterceptor(chain -> {
                Log.d(TAG, chain.request().method() + " " + chain.request().url());
                return chain.proceed(chain.request());
            });
        }
        return builder;
    }
}
