/*
 * Asks the manager's AuthManager for a token for the manager's account key, passing the manager
 * itself as the listener for the result.
 */
package unnamed;

final class ManagerCallRunnable implements Runnable {
    private final ServiceVisitManager manager;

    ManagerCallRunnable(ServiceVisitManager serviceVisitManager) {
        this.manager = serviceVisitManager;
    }

    @Override
    public final void run() {
        this.manager.authManager.requestToken(this.manager.accountKey, this.manager, false);
    }
}
