/*
 * Finishes with true when the account manager returns an account, and with false when it returns
 * null.
 */
package unnamed;

/**
 * Succeeds when there is an account.
 */
public final class AccountStateCommand extends Command {
    private final AccountManager accountManager;

    public AccountStateCommand(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    protected final void perform() {
        finish(accountManager.getAccount() != null);
    }
}
