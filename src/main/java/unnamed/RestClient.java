package unnamed;

import com.jakewharton.retrofit.Ok3Client;

import java.io.IOException;

import okhttp3.OkHttpClient;
import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * Retrofit client that runs its requests on the given OkHttp client, with that client's cache
 * and timeouts.
 */
public final class RestClient implements Client {
    private final Ok3Client delegate;

    public RestClient(OkHttpClient okHttpClient) {
        this.delegate = new Ok3Client(okHttpClient);
    }

    @Override
    public final Response execute(Request request) throws IOException {
        return delegate.execute(request);
    }
}
