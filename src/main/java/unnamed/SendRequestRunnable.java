/*
 * Runnable that builds a new SyncState carrying the session's current account and executes the
 * sync chain created from it.
 */
package unnamed;

final class SendRequestRunnable implements Runnable {
    private final AppComponents host;

    SendRequestRunnable(AppComponents host) {
        this.host = host;
    }

    @Override
    public final void run() {
        SyncState state = new SyncState();
        state.account = host.getSession().getAccount();
        host.getAccountKey().createSyncChain(state).execute();
    }
}
