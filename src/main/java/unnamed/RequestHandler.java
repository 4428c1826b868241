/*
 * Adapts two callback interfaces onto inherited process overloads: BLE response observables and
 * request contexts are each forwarded unchanged to the matching process method.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import rx.Observable;

public class RequestHandler extends BaseRequestHandler implements ResultHandler, BleResponseCallback {
    public RequestHandler(VehicleDataService vehicleDataService, EventBus eventBus) {
        super(vehicleDataService, eventBus);
    }

    @Override
    public final void onResponse(Observable<BleResponseWrapper> observable) {
        process(observable);
    }

    @Override
    public final void handle(RequestContext requestContext) {
        process(requestContext);
    }
}
