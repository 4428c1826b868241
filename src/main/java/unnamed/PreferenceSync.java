package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Keeps the app info preference screens in step with the account: the account data and the bus
 * its updates arrive on.
 */
public final class PreferenceSync {
    final AccountManager accountManager;
    final EventBus eventBus;

    public PreferenceSync(AccountManager accountManager, EventBus eventBus) {
        this.accountManager = accountManager;
        this.eventBus = eventBus;
    }
}
