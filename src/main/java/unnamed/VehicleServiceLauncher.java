/*
 * Starts the vehicle service with one action per request. createIntent names the action, targets
 * the service class and lets the intent builder add vehicle extras. Each request method then adds
 * its own extra, if it has one, and passes the intent to startIntent. requestOffers is the one
 * path that skips the intent and runs OfferSync with services taken from the application.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gm.gemini.sdk.service.MyGMVehicleService;

public final class VehicleServiceLauncher {
    public final Context context;
    final VehicleDataService accountData;
    public final LocaleResolver3 bleConnection;
    private final VehicleIntentBuilder intentFactory;

    public VehicleServiceLauncher(Context actx, VehicleDataService vds, LocaleResolver3 ble, VehicleIntentBuilder vib) {
        this.context = actx;
        this.accountData = vds;
        this.bleConnection = ble;
        this.intentFactory = vib;
    }

    /**
     * The service receives the action's name string, and the intent returned by the builder is the
     * one that gets started.
     */
    public final Intent createIntent(MyGMVehicleService.Action action) {
        Intent intent = new Intent(this.context, MyGMVehicleService.class);
        intent.setAction(action.name());
        return this.intentFactory.putVehicleExtras(intent);
    }

    public final void startIntent(Intent i) {
        this.context.startService(i);
    }

    public final void sendCommand(MyGMVehicleService.Action cmdType) {
        this.startIntent(this.createIntent(cmdType));
    }

    public final void requestDiagnostics(boolean automated) {
        Intent vehicleIntent = this.createIntent(MyGMVehicleService.Action.DIAGNOSTICS);
        // The flag is stored under the IS_AUTOMATED name as its key.
        vehicleIntent.putExtra(IntentExtra.IS_AUTOMATED.name(), automated);
        this.startIntent(vehicleIntent);
    }

    public final void sendTurnByTurnRoute(TurnByTurnInput directions) {
        Intent sendRouteIntent = this.createIntent(MyGMVehicleService.Action.SEND_TURN_BY_TURN_ROUTE);
        sendRouteIntent.putExtra(IntentExtra.TURN_BY_TURN.name(), directions);
        this.startIntent(sendRouteIntent);
    }

    /**
     * Fetches the selected vehicle's offers and queues the one that the dashboard shows.
     */
    public final void requestOffers() {
        // The application context must implement ServiceCacheHost, or this cast throws
        // ClassCastException.
        AppDependencies services = ((ServiceCacheHost) this.context.getApplicationContext()).getServices();
        new OfferSync(services.getGateKeeper(), services.getDataSource(), this).execute();
    }

    public final void requestMarketingCategory(boolean returnResult) {
        Intent getMarketingCat = this.createIntent(MyGMVehicleService.Action.GET_MARKETING_CATEGORY);
        // This flag uses the same IS_AUTOMATED key as requestDiagnostics, so the service reads it
        // under that name.
        getMarketingCat.putExtra(IntentExtra.IS_AUTOMATED.name(), returnResult);
        this.startIntent(getMarketingCat);
    }

    public final void requestDataServiceStatus() {
        this.startIntent(this.createIntent(MyGMVehicleService.Action.GET_DATA_SERVICE_STATUS));
    }

    public final void requestSmartDriverUbiTripData() {
        this.startIntent(this.createIntent(MyGMVehicleService.Action.GET_SMART_DRIVER_UBI_TRIP_DATA));
    }

    public final void requestSmartDriverTripData() {
        this.startIntent(this.createIntent(MyGMVehicleService.Action.GET_SMART_DRIVER_TRIP_DATA));
    }

    public final void setVehicleProgram(VehicleDetail.VehicleProgram program) {
        Intent intent = this.createIntent(MyGMVehicleService.Action.SET_VEHICLE_PROGRAM);
        // The program is added as an extra keyed by the SET_VEHICLE_PROGRAM name.
        intent.putExtra(IntentExtra.SET_VEHICLE_PROGRAM.name(), program);
        this.startIntent(intent);
    }
}
