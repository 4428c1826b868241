package unnamed;

import com.gm.gemini.model.VehicleRequest;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.functions.Action1;

/**
 * Hands the outcome of vehicle requests to the rest of the app: BLE command responses as they
 * arrive, kept through the data service with their response posted on the event bus, and the
 * response of a finished request.
 */
public abstract class BaseRequestHandler {
    protected final VehicleDataService vehicleDataService;
    protected final EventBus eventBus;

    protected BaseRequestHandler(VehicleDataService vehicleDataService, EventBus eventBus) {
        this.vehicleDataService = vehicleDataService;
        this.eventBus = eventBus;
    }

    /**
     * Keeps every response the observable emits as a keypass request of the data service, then
     * posts the stored request's response; an error ends the stream without a post.
     */
    protected final void process(Observable<BleResponseWrapper> responses) {
        responses.subscribe(new Action1<BleResponseWrapper>() {
            @Override
            public void call(BleResponseWrapper wrapper) {
                VehicleRequest stored = VehicleRequestFactory.submitKeypassRequest((AccountManager) vehicleDataService, wrapper);
                if (stored != null) {
                    eventBus.post(new VehicleRequestMapper(null, false).call(stored));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /**
     * Posts the context's response; a context without one posts nothing.
     */
    protected final void process(RequestContext requestContext) {
        if (requestContext.response != null) {
            eventBus.post(requestContext.response);
        }
    }
}
