/*
 * Subclasses implement updateView, which the event-bus handlers call on every network state change
 * and on command events naming diagnostics.
 */
package unnamed;

/**
 * Base of the charge and range presenters: redraws on network changes and diagnostics commands.
 */
public abstract class BaseChargeStatusPresenter {
    protected final SetGuard subscribers;

    public BaseChargeStatusPresenter(SetGuard subscribers) {
        this.subscribers = subscribers;
    }

    public void onEventMainThread(NetworkStateEvent networkStateEvent) {
        updateView();
    }

    public void onEventMainThread(VehicleCommandEvent2 vehicleCommandEvent) {
        // A null command or command name is ignored; the match ignores case, so DIAGNOSTICS
        // redraws but diag does not.
        if (vehicleCommandEvent.command != null && vehicleCommandEvent.command.vehicleCommand != null
                && "diagnostics".equalsIgnoreCase(vehicleCommandEvent.command.vehicleCommand)) {
            updateView();
        }
    }

    protected abstract void updateView();
}
