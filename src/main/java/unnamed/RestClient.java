package unnamed;

import com.squareup.okhttp.OkHttpClient;

import retrofit.client.OkClient;

/**
 * Retrofit client that runs its requests on the given OkHttp client, with that client's cache
 * and timeouts.
 */
public final class RestClient extends OkClient {

    public RestClient(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }
}
