package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Reports the end of a chain on the bus: SyncDoneEvent, or with a sync state, a VehicleListEvent
 * carrying the state's last error response when there is one or the state's account has no vehicles.
 */
public final class TaskCommand extends Command {
    private final EventBus eventBus;
    private final SyncState downloadGate;

    public TaskCommand(EventBus eventBus) {
        this(eventBus, null);
    }

    public TaskCommand(EventBus eventBus, SyncState downloadGate) {
        this.eventBus = eventBus;
        this.downloadGate = downloadGate;
    }

    @Override
    protected final void perform() {
        if (downloadGate == null) {
            eventBus.post(new SyncDoneEvent());
        } else if (downloadGate.lastResponse != null || AccountLoadCommand.hasNoVehicles(downloadGate.account)) {
            VehicleListEvent event = new VehicleListEvent();
            event.onsError = downloadGate.lastResponse;
            eventBus.post(event);
        }
        finish(true);
    }
}
