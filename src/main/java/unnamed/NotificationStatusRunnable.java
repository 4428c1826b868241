/*
 * On run, requests a token for the manager's account key and delivers the result to the listener
 * given here, which need not be the manager.
 */
package unnamed;

public final class NotificationStatusRunnable implements Runnable {
    private final NotificationStatusManager manager;
    private final CommandListener listener;

    public NotificationStatusRunnable(NotificationStatusManager notificationStatusManager, CommandListener commandListener) {
        this.manager = notificationStatusManager;
        this.listener = commandListener;
    }

    @Override
    public final void run() {
        this.manager.commandRunner.requestToken(this.manager.accountKey, this.listener, false);
    }
}
