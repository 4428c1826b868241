/*
 * Checks locally, with no request, that the current account exists, has a key, and has a stored
 * session that has not expired. It finishes true only when all four hold.
 */
package unnamed;

import com.gm.gemini.model.Account;

/**
 * Succeeds when the current account has a stored session that has not expired.
 */
public final class TokenCommand extends Command {
    private final AccountRepository tokenStore;
    private final AccountManager accountManager;

    public TokenCommand(AccountRepository tokenStore, AccountManager accountManager, AccountManager vehicleRepository) {
        this.tokenStore = tokenStore;
        this.accountManager = accountManager;
    }

    @Override
    protected final void perform() {
        Account account = accountManager.getAccount();
        // Short-circuits, so a null account or key finishes false before the token store is
        // queried.
        finish(account != null && account.getAccountKey() != null
                && tokenStore.hasSession(account.getAccountKey())
                && !tokenStore.isExpired(account.getAccountKey()));
    }
}
