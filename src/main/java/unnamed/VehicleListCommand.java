/*
 * Requests the account's vehicles by starting MyGMAccountService with GET_VEHICLES, then waits on
 * the EventBus for the result. Success clears onstarEnabled in SyncState and stores the returned
 * scope entries. Failure sets onstarEnabled and keeps the failure response as lastResponse, which
 * OnstarStatusCommand posts in its ErrorHolder. Both handlers unregister before reporting.
 */
package unnamed;

import android.content.Intent;

import com.gm.gemini.sdk.service.MyGMAccountService;
import de.greenrobot.event.EventBus;

public final class VehicleListCommand extends BaseSyncTask {
    private final EnrollWaitNavigator context;
    private final EventBus eventBus;
    private final SyncState vehicleState;

    public VehicleListCommand(EnrollWaitNavigator enrollWaitNavigator, EventBus eventBus, SyncState syncState) {
        this.context = enrollWaitNavigator;
        this.eventBus = eventBus;
        this.vehicleState = syncState;
    }

    @Override
    public final void execute() {
        // Registered before the service starts so a quick reply is not missed.
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
        EnrollWaitNavigator enrollWaitNavigator = this.context;
        Intent intent = new Intent(enrollWaitNavigator.context, MyGMAccountService.class);
        intent.setAction(MyGMAccountService.Action.GET_VEHICLES.name());
        enrollWaitNavigator.startService(intent);
    }

    public final void onEventAsync(AccountEvents.GetVehiclesSuccess event) {
        this.eventBus.unregister(this);
        this.vehicleState.setOnstarEnabled(false);
        this.vehicleState.scopeEntries = event.entries;
        reportSuccess();
    }

    public final void onEventAsync(AccountEvents.GetVehiclesFailure event) {
        this.eventBus.unregister(this);
        this.vehicleState.setOnstarEnabled(true);
        if (event != null) {
            // A null event skips this step, leaving the earlier lastResponse in place.
            this.vehicleState.lastResponse = event.response;
        }
        reportFailure();
    }
}
