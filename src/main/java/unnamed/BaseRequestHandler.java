package unnamed;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.functions.Action1;

/**
 * Hands the outcome of vehicle requests to the rest of the app on the event bus: BLE command
 * responses as they arrive, and the response of a finished request.
 */
public abstract class BaseRequestHandler {
    protected final VehicleDataService vehicleDataService;
    protected final EventBus eventBus;

    protected BaseRequestHandler(VehicleDataService vehicleDataService, EventBus eventBus) {
        this.vehicleDataService = vehicleDataService;
        this.eventBus = eventBus;
    }

    /**
     * Posts every response the observable emits; an error ends the stream without a post.
     */
    protected final void process(Observable<BleResponseWrapper> responses) {
        responses.subscribe(new Action1<BleResponseWrapper>() {
            @Override
            public void call(BleResponseWrapper wrapper) {
                eventBus.post(wrapper);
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
