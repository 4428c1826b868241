package unnamed;

import com.gm.gemini.model.Account;

/**
 * Refreshes an expired OnStar token of the current account and finishes with the outcome of the
 * request. A token that is still valid, or an account without OnStar login, needs nothing.
 */
public final class TokenRefreshCommand extends Command implements PendingCommand {
    private final AccountRepository tokenStore;
    private final AccountManager accountManager;
    private final AuthManager tokenService;
    private final DemoMode featureFlags;

    public TokenRefreshCommand(AccountRepository tokenStore, AccountManager accountManager, AuthManager tokenService, DemoMode featureFlags) {
        this.tokenStore = tokenStore;
        this.accountManager = accountManager;
        this.tokenService = tokenService;
        this.featureFlags = featureFlags;
    }

    @Override
    protected final void perform() {
        Account account = accountManager.getAccount();
        if (account == null || account.getAccountKey() == null || !featureFlags.supports(LoginSource.onstar)
                || !tokenStore.isExpired(account.getAccountKey())) {
            finish(true);
            return;
        }
        tokenService.requestToken(account.getAccountKey(), this, true);
    }

    @Override
    public final void onSuccess(String response) {
        finish(true);
    }

    @Override
    public final void onCancel() {
        finish(false);
    }

    @Override
    public final void onError() {
        finish(false);
    }

    @Override
    public final boolean isNotPrivilegedCommand() {
        return true;
    }
}
