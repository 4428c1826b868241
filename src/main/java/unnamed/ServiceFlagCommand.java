/*
 * Sets ocSet on the shared SyncState and reports success; this step has no failure path.
 */
package unnamed;

public final class ServiceFlagCommand extends BaseSyncTask {
    private final SyncState vehicleState;

    public ServiceFlagCommand(SyncState syncState) {
        this.vehicleState = syncState;
    }

    @Override
    public final void execute() {
        this.vehicleState.ocSet = true;
        reportSuccess();
    }
}
