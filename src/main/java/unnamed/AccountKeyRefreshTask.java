/*
 * Runnable that SentinelRequestManager.sendRequest hands to its executor. It asks the manager's
 * key store for a token for the current account key, and runs the ready action once that request
 * succeeds.
 */
package unnamed;

import com.gm.gemini.model.AccountKey;

final class AccountKeyRefreshTask implements Runnable {
    private final SentinelRequestManager manager;
    private final AccountKeyReadyAction action;

    @Override
    public final void run() {
        SentinelRequestManager requestManager = this.manager;
        AccountKeyReadyAction readyAction = this.action;
        AccountKey key = requestManager.getAccountKey();
        // With no account key, no token is requested and the action never runs.
        if(key != null) {
            requestManager.accountKeyStore.requestToken(key, new AccountKeyCallback(readyAction), false);
        }

    }

    AccountKeyRefreshTask(SentinelRequestManager manager, AccountKeyReadyAction action) {
        this.manager = manager;
        this.action = action;
    }
}
