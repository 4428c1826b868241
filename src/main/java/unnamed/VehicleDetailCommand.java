/*
 * Sends the VEHICLE_DETAIL action through VehicleServiceLauncher and reports success without
 * waiting for a reply. failWith always throws FailureException, so this step cannot record a
 * failure.
 */
package unnamed;

import com.gm.gemini.sdk.service.MyGMVehicleService;

public final class VehicleDetailCommand extends BaseSyncTask {
    private final VehicleServiceLauncher sessionManager;

    public VehicleDetailCommand(VehicleServiceLauncher vehicleServiceLauncher) {
        this.sessionManager = vehicleServiceLauncher;
    }

    @Override
    public final void execute() {
        this.sessionManager.sendCommand(MyGMVehicleService.Action.VEHICLE_DETAIL);
        reportSuccess();
    }

    @Override
    public final void failWith(SyncError... errors) throws FailureException {
        throw new FailureException("Failure is not an option!");
    }
}
