/*
 * A Command step whose perform reads the account once and must end through finish, true when
 * vehicles exist. Whatever runs the command learns the outcome only from finish.
 */
package unnamed;

import com.gm.gemini.model.Account;
import de.greenrobot.event.EventBus;

/**
 * Posts VehicleEmptyEvent and fails when the account has no vehicles.
 */
public final class DataLoadCommand extends Command {
    private final AccountManager accountManager;
    private final EventBus eventBus;

    public DataLoadCommand(AccountManager accountManager, EventBus eventBus, AccountManager vehicleRepository) {
        this.accountManager = accountManager;
        this.eventBus = eventBus;
    }

    @Override
    protected final void perform() {
        Account account = accountManager.getAccount();
        // A missing account, a null vehicle list and an empty one all count as no vehicles.
        if (account == null || account.vehicles() == null || account.vehicles().isEmpty()) {
            eventBus.post(new VehicleEmptyEvent());
            finish(false);
            return;
        }
        finish(true);
    }
}
