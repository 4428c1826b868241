package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Ends the account reload: posts VehicleListEvent while connected and succeeds; offline it fails.
 */
public final class AccountLoadCommand extends Command {
    private final EventBus eventBus;
    private final SessionStore sessionStore;

    public AccountLoadCommand(EventBus eventBus, AccountManager vehicleRepository, SessionStore sessionStore) {
        this.eventBus = eventBus;
        this.sessionStore = sessionStore;
    }

    @Override
    protected final void perform() {
        if (!sessionStore.connected) {
            finish(false);
            return;
        }
        eventBus.post(new VehicleListEvent());
        finish(true);
    }
}
