package unnamed;

import com.jakewharton.retrofit.Ok3Client;

import java.io.IOException;

import okhttp3.OkHttpClient;
import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * The HTTP client the app's REST adapters send their calls through, backed by an OkHttp client.
 */
public final class RestClient implements Client {
    private final Ok3Client client;

    public RestClient(OkHttpClient okHttpClient) {
        this.client = new Ok3Client(okHttpClient);
    }

    @Override
    public final Response execute(Request request) throws IOException {
        return this.client.execute(request);
    }
}
