package unnamed;

import com.squareup.okhttp.OkHttpClient;

/**
 * Build-specific settings of the shared HTTP client; this build adds none.
 */
public final class ClientConfigurer {

    private ClientConfigurer() {
    }

    public static void configure(OkHttpClient client) {
    }
}
