package unnamed;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * While registered on the bus, reports each stored BLE log (a BleLogMetricEvent) to the web
 * service. Events without a vehicle id are dropped; a failed report is not retried.
 */
public final class BleLogMetrics {
    public final EventBus bus;
    private final Api api;

    public BleLogMetrics(EventBus bus) {
        this(bus, ServiceBaseUrl.get());
    }

    public BleLogMetrics(EventBus bus, String baseUrl) {
        this.bus = bus;
        this.api = HttpClientProvider2.newBuilder().setEndpoint(baseUrl).build().create(Api.class);
    }

    public final void onEventBackgroundThread(BleLogMetricEvent event) {
        if (event.smrfId == null || event.smrfId.isEmpty()) {
            return;
        }
        api.report(event.smrfId, event, new Callback<Response>() {
            @Override
            public void success(Response body, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    public final void stop() {
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    interface Api {
        @POST("/api/v1/ble/{smrfId}/logmetrics")
        void report(@Path("smrfId") String smrfId, @Body BleLogMetricEvent event, Callback<Response> callback);
    }
}
