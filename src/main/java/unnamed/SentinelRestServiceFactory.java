/*
 * Builds a Retrofit SentinelRestService for an endpoint, using the given client,
 * SentinelErrorHandler for failures, basic logging, and an interceptor that adds the bearer token.
 */
package unnamed;

import com.gm.sentinel.sdk.interfaces.SentinelRestService;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

public final class SentinelRestServiceFactory {
    public static SentinelRestService createRestService(String endpoint, String accessToken, OkClient client) {
        return (new RestAdapter.Builder()).setEndpoint(endpoint).setClient(client).setErrorHandler(new SentinelErrorHandler()).setLogLevel(RestAdapter.LogLevel.BASIC).setRequestInterceptor(new AuthorizationInterceptor(accessToken)).build().create(SentinelRestService.class);
    }
}
