/*
 * Requests a token for the manager's account key with the manager as the listener, so the lookup
 * starts in the manager's onSuccess.
 */
package unnamed;

public final class StepMaintenanceRunnable implements Runnable {
    private final StepMaintenanceManager manager;

    public StepMaintenanceRunnable(StepMaintenanceManager commandManager) {
        this.manager = commandManager;
    }

    @Override
    public final void run() {
        this.manager.authManager.requestToken(this.manager.accountKey, this.manager, false);
    }
}
