/*
 * Shortcut tile for the start command on the keyfob/show route. It is available while the remote
 * start condition is met, and its drawable depends on the propulsion check.
 */
package unnamed;

public final class StartCommandTile extends RemoteCommand {

    private final RemoteStartCondition vehicleStatus;
    private final ElectrifiedPropulsionChecker cabinMode;

    public StartCommandTile(RemoteStartCondition vehicleStatus, ElectrifiedPropulsionChecker cabinMode) {
        super("start", "keyfob/show", 2, R.string.force_touch_label_start);
        this.vehicleStatus = vehicleStatus;
        this.cabinMode = cabinMode;
    }

    @Override
    public boolean isAvailable() {
        return vehicleStatus.isMet();
    }

    @Override
    public int getPriority() {
        // Electrified vehicles get the cabin start drawable and all others get the plain start
        // drawable.
        return cabinMode.isElectrified() ? R.drawable.key_fob_start_cabin : R.drawable.key_fob_start;
    }
}
