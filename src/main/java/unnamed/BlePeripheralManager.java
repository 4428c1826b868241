/*
 * Forwards pairing and error callbacks from the BLE layer to an EventBus. The constructor makes
 * this object both the listener and the error handler of the PairingSubscriber, and registers it
 * with the connection manager. Each callback wraps its argument in an event object and posts it.
 * Every post except the one in onReset first checks that the bus is not null.
 */
package unnamed;

import android.content.Context;
import de.greenrobot.event.EventBus;

public class BlePeripheralManager implements PairingCallback, PeripheralEvents, BleErrorHandler{
    private static final String TAG = "cmp";

    private final BleConnectionManager registry;
    private final EventBus eventBus;
    public final PairingSubscriber gattServer;
    public final Context context;

    public CallbackHolder metricsBuilder;

    public BlePeripheralManager(
            Context ctx,
            EventBus org,
            PairingSubscriber periph,
            BleConnectionManager conMgr,
            CallbackHolder bleMetricsBuilder) {

        context = ctx;
        eventBus = org;
        gattServer = periph;
        registry = conMgr;
        metricsBuilder = bleMetricsBuilder;

        // Once these fields are set, callbacks can reach this object as soon as the constructor
        // returns; registry.initialize receives this same instance.
        gattServer.listener = this;
        gattServer.errorHandler = this;
        registry.initialize(this);
    }

    @Override
    public final void onCryptoError(BleCryptoError cryptoError) {
        if (eventBus != null)
            eventBus.post(RequestFactory.createRecordWrapper(cryptoError));
    }

    @Override
    public final void onReset() {
        // Posts an empty VehiclesFoundEvent with nothing from the reset attached, and, unlike the
        // other handlers, does not check eventBus for null.
        eventBus.post(new VehiclesFoundEvent());
    }

    @Override
    public final void onPairingResponse(BleGeneralError error) {
        // The factory wraps the error in the event type that subscribers receive.
        GeneralErrorWrapper responseEvent = RequestFactory.createGeneralErrorWrapper(error);
        if (eventBus != null)
            eventBus.post(responseEvent);
    }

    @Override
    public final void onPairingRequest(PowerState state) {
        new StringBuilder("==> Posting ble peripheral state event : ").append(state);

        // The power state is posted unchanged inside a TargetHolder.
        TargetHolder stateEvent = new TargetHolder(state);
        if (eventBus != null)
            eventBus.post(stateEvent);
    }

    @Override
    public final void onPairingFailure(BlePairingError pairingError) {
        // The wrapper is filled directly here instead of through RequestFactory; the error goes in
        // its error field.
        SourceWrapper sourceWrapper = new SourceWrapper();
        sourceWrapper.error = pairingError;
        if (eventBus != null)
            eventBus.post(sourceWrapper);
    }
}
