/*
 * Builds a Retrofit adapter for the configured endpoint and the given locale through the inherited
 * buildAdapter, creates the Api proxy from it, and wraps that proxy in a RegistrationRequester
 * bound to one account id. Each register call posts the request to that account's silent
 * registration path and reduces the Retrofit outcome to onSuccess or onFailure; the response
 * itself is dropped.
 */
package unnamed;

import com.gm.gmoc.profile.client.model.SilentRegisterProfileRequest;

import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * Makes the requesters that send a silent profile registration for one owner-center account, with
 * the locale, client and realm headers of that locale.
 */
public class RegistrationRequesterFactory extends DefaultRestAdapterFactory {
    private final Config config;

    public RegistrationRequesterFactory(Config config, ApiClientFactory configLoader, RegionResolver regions) {
        super(config, configLoader, regions);
        this.config = config;
    }

    public final RegistrationRequester createRequester(final String accountId, Locale locale) {
        // Adapter and proxy are built once when the requester is made, not per register call, so a
        // requester keeps the endpoint and locale it was created with.
        final Api api = buildAdapter(config.getEndpoint(), locale).create(Api.class);
        return new RegistrationRequester() {
            @Override
            public void register(SilentRegisterProfileRequest request, final RegistrationCallback callback) {
                // accountId fills the {accountId} path segment; any Retrofit failure, network or
                // HTTP status alike, reaches onFailure.
                api.register(accountId, request, new Callback<Response>() {
                    @Override
                    public void success(Response body, Response response) {
                        callback.onSuccess();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        callback.onFailure();
                    }
                });
            }
        };
    }

    interface Api {
        @POST("/profile/v1/accounts/{accountId}/silentregistration")
        void register(@Path("accountId") String accountId, @Body SilentRegisterProfileRequest request,
                Callback<Response> callback);
    }
}
