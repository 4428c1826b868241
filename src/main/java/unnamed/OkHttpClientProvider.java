/*
 * Lazily builds one shared OkHttpClient under a lock, with the logging network interceptor,
 * external configuration and one-minute connect and read timeouts.
 */
package unnamed;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

final public class OkHttpClientProvider {

    private final static Object LOCK = new Object();

    private static OkHttpClient client;

    public static OkHttpClient get() {
        synchronized (LOCK) {
            if (client == null) {
                OkHttpClient c = new OkHttpClient();
                c.networkInterceptors().add(new LoggingInterceptor());
                ClientConfigurer.configure(c);
                // Set after ClientConfigurer runs, so these timeouts override any it sets.
                c.setConnectTimeout(1, TimeUnit.MINUTES);
                c.setReadTimeout(1, TimeUnit.MINUTES);
                client = c;
            }
            return client;
        }
    }
}
