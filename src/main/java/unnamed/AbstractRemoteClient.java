package unnamed;

import com.google.gson.Gson;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;
import rx.functions.Func1;

/**
 * Base of the OnStar vehicle API client: the Retrofit service at the given URL over the given
 * HTTP client, and the converter it reads answers with. Failed answers become the
 * ErrorResponseException and FailureResponseException of the OnStar error handler. model, when
 * given, names the app's device in the User-Agent header. The units of measure are the
 * subclass's to keep.
 */
public abstract class AbstractRemoteClient {
    protected final VehicleRestApi service;
    protected final GsonConverter gsonConverter;

    protected AbstractRemoteClient(ClientConfig config, String remoteServiceURL, final String model, Client client,
            String unitOfMeasure) {
        this.gsonConverter = new GsonConverter(new Gson());
        this.service = new RestAdapter.Builder()
                .setEndpoint(remoteServiceURL)
                .setClient(client)
                .setConverter(gsonConverter)
                .setRequestInterceptor(request -> {
                    request.addHeader("Accept", "application/json");
                    if (model != null) {
                        request.addHeader("User-Agent", model);
                    }
                })
                .setErrorHandler(new RemoteOnStarService.OnStarErrorHandler())
                .build()
                .create(VehicleRestApi.class);
    }

    /**
     * Retrofit emits a body only for a successful (2xx) answer, so the body is passed on as the
     * 200 answer it stands for.
     */
    protected final <T> Func1<T, T> updateStatusCode200() {
        return new Func1<T, T>() {
            @Override
            public final T call(T response) {
                return response;
            }
        };
    }
}
