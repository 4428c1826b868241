/*
 * Reports success when VehicleCommandSupport is met and failure otherwise, doing nothing else.
 */
package unnamed;

public final class NetworkCheckCommand extends BaseSyncTask {
    private final VehicleCommandSupport connectivity;

    public NetworkCheckCommand(VehicleCommandSupport vehicleCommandSupport) {
        this.connectivity = vehicleCommandSupport;
    }

    @Override
    public final void execute() {
        if (this.connectivity.isMet()) {
            reportSuccess();
        } else {
            reportFailure();
        }
    }
}
