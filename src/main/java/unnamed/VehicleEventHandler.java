package unnamed;

import com.gm.gemini.model.Account;
import de.greenrobot.event.EventBus;

/**
 * Tells the app about the outcome of a garage sync: VehicleEmptyEvent when the account has no
 * vehicle, otherwise GarageLoadedEvent.
 */
public final class VehicleEventHandler {
    private final AccountManager accountManager;
    private final EventBus eventBus;

    public VehicleEventHandler(AccountManager accountManager, EventBus eventBus, AccountHolder vehicleStore) {
        this.accountManager = accountManager;
        this.eventBus = eventBus;
    }

    public final void postGarageState() {
        Account account = accountManager.getAccount();
        if (account == null || account.vehicles() == null || account.vehicles().isEmpty()) {
            eventBus.post(new VehicleEmptyEvent());
        } else {
            eventBus.post(new GarageLoadedEvent());
        }
    }
}
