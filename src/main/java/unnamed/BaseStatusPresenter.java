/*
 * Reruns update() when a network-state event arrives, or when a vehicle-command event names the
 * command "diagnostics" in any letter case. Subclasses supply update() and register themselves on
 * the event bus.
 */
package unnamed;

public abstract class BaseStatusPresenter {

    protected final EventDispatcher eventBus;

    public BaseStatusPresenter(EventDispatcher eventbus) {
        eventBus = eventbus;
    }

    public void onEventMainThread(NetworkStateEvent networkstateevent) {
        update();
    }

    public void onEventMainThread(VehicleCommandEvent2 vehiclecommandevent) {
        if (vehiclecommandevent.command != null && vehiclecommandevent.command.vehicleCommand != null && "diagnostics".equalsIgnoreCase(vehiclecommandevent.command.vehicleCommand))
        {
            update();
        }
    }

    public abstract void update();
}
