package unnamed;

import com.gm.gemini.model.Account;
import de.greenrobot.event.EventBus;

/**
 * Checks that there is an account with vehicles. Without an account it asks for a logon; with an
 * account but no vehicle it starts the add-vehicle sequence; with vehicles but none selected it
 * sends the user to the garage to pick one. These cases fail the command.
 */
public final class VehicleSyncCommand extends Command {
    private final EventBus eventBus;
    private final AccountManager userSession;

    public VehicleSyncCommand(EventBus eventBus, AccountManager userSession) {
        this.eventBus = eventBus;
        this.userSession = userSession;
    }

    @Override
    protected final void perform() {
        Account account = userSession.getAccount();
        if (account == null) {
            eventBus.post(new LogonRequestEvent());
            finish(false);
        } else if (account.vehicles() == null || account.vehicles().isEmpty()) {
            eventBus.post(new UnauthSequenceEvent());
            finish(false);
        } else if (userSession.getSelectedVehicle() == null) {
            eventBus.post(new DiagnosticsRefresher());
            finish(false);
        } else {
            finish(true);
        }
    }
}
