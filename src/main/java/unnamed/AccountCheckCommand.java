/*
 * Resets the AuthManager session when AccountManager holds no account, then reports success either
 * way, so this step never fails.
 */
package unnamed;

public final class AccountCheckCommand extends BaseSyncTask {
    private AccountManager userSession;
    private AuthManager tokenService;

    public AccountCheckCommand(AccountManager accountManager, AuthManager authManager) {
        this.userSession = accountManager;
        this.tokenService = authManager;
    }

    @Override
    public final void execute() {
        if (this.userSession.getAccount() == null) {
            this.tokenService.resetSession();
        }
        reportSuccess();
    }
}
