package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Ends the start-up chain: shows the dashboard and, while a session is active, posts
 * AccountChangedEvent so the background account and vehicle sync starts with a fresh sync state.
 */
public final class AccountSyncCommand extends Command {
    private final EventBus eventBus;
    private final DemoMode featureFlags;
    private final SyncState syncState;

    public AccountSyncCommand(EventBus eventBus, DemoMode featureFlags, SyncState syncState) {
        this.eventBus = eventBus;
        this.featureFlags = featureFlags;
        this.syncState = syncState;
    }

    @Override
    protected final void perform() {
        syncState.onstarSet = false;
        syncState.ocSet = false;
        eventBus.post(new ShowDashboardEvent());
        if (featureFlags.isActive()) {
            eventBus.post(new AccountChangedEvent());
        }
        finish(true);
    }
}
