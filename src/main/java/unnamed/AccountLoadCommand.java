package unnamed;

import com.gm.gemini.model.Account;

import de.greenrobot.event.EventBus;

/**
 * Ends the account reload: succeeds while connected, posting VehicleListEvent when the account has
 * no vehicles; offline it fails.
 */
public final class AccountLoadCommand extends Command {
    private final EventBus eventBus;
    private final AccountManager vehicleRepository;
    private final SessionStore sessionStore;

    public AccountLoadCommand(EventBus eventBus, AccountManager vehicleRepository, SessionStore sessionStore) {
        this.eventBus = eventBus;
        this.vehicleRepository = vehicleRepository;
        this.sessionStore = sessionStore;
    }

    @Override
    protected final void perform() {
        if (!sessionStore.connected) {
            finish(false);
            return;
        }
        if (hasNoVehicles(vehicleRepository.getAccount())) {
            eventBus.post(new VehicleListEvent());
        }
        finish(true);
    }

    /** A signed-in account whose vehicle list is missing or empty. */
    static boolean hasNoVehicles(Account account) {
        return account != null && (account.vehicles() == null || account.vehicles().isEmpty());
    }
}
