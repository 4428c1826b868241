/*
 * Starts TermsNavigator.load and waits on the EventBus for the enroll result. EnrollSuccess copies
 * the current account into SyncState before reporting success, and EnrollFailure reports failure.
 * Both handlers unregister first, so only one result is handled per execute.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class StateSyncCommand extends BaseSyncTask {
    private final EventBus eventBus;
    private final TermsNavigator initializer;
    private final SyncState vehicleState;
    private final AccountManager userSession;

    public StateSyncCommand(EventBus eventBus, TermsNavigator termsNavigator, SyncState syncState, AccountManager accountManager) {
        this.eventBus = eventBus;
        this.initializer = termsNavigator;
        this.vehicleState = syncState;
        this.userSession = accountManager;
    }

    @Override
    public final void execute() {
        // Registered before load so a result posted while load runs is still received.
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
        this.initializer.load();
    }

    public final void onEvent(AccountEvents.EnrollSuccess enrollSuccess) {
        this.eventBus.unregister(this);
        this.vehicleState.account = this.userSession.getAccount();
        reportSuccess();
    }

    public final void onEvent(AccountEvents.EnrollFailure enrollFailure) {
        this.eventBus.unregister(this);
        reportFailure();
    }
}
