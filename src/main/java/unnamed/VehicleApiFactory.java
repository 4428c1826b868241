package unnamed;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import retrofit.client.OkClient;

/**
 * Builds the OnStar vehicle API for one auth token: a copy of the app's HTTP client with the
 * given response cache, sending the token as a bearer token on every call.
 */
public final class VehicleApiFactory {
    public final VehicleRemoteApi create(OkHttpClient httpClient, final String authToken, String baseUrl, Cache cache) {
        OkHttpClient client = httpClient.clone();
        client.setCache(cache);
        client.interceptors().add(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + authToken).build()));
        return new RemoteVehicleService(null, baseUrl, null, new OkClient(client), null);
    }
}
