/*
 * Shortcut tile for the cancelStart command on the keyfob/show route. It is available while the
 * remote start condition is met, and its drawable depends on the propulsion check.
 */
package unnamed;

public final class StopCommandTile extends RemoteCommand {

    private final ElectrifiedPropulsionChecker cabinMode;
    private final RemoteStartCondition vehicleStatus;

    public StopCommandTile(RemoteStartCondition vehicleStatus, ElectrifiedPropulsionChecker cabinMode) {
        super("cancelStart", "keyfob/show", 1, R.string.force_touch_label_stop);
        this.cabinMode = cabinMode;
        this.vehicleStatus = vehicleStatus;
    }

    @Override
    public boolean isAvailable() {
        return vehicleStatus.isMet();
    }

    @Override
    public int getPriority() {
        // Electrified vehicles get the cabin stop drawable and all others get the plain stop
        // drawable.
        return cabinMode.isElectrified() ? R.drawable.key_fob_stop_cabin : R.drawable.key_fob_stop;
    }
}
