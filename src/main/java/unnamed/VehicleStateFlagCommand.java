/*
 * Sets onstarSet on the shared SyncState and reports success; this step has no failure path.
 */
package unnamed;

public final class VehicleStateFlagCommand extends BaseSyncTask {
    private final SyncState vehicleState;

    public VehicleStateFlagCommand(SyncState syncState) {
        this.vehicleState = syncState;
    }

    @Override
    public final void execute() {
        this.vehicleState.onstarSet = true;
        reportSuccess();
    }
}
