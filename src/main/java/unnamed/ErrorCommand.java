package unnamed;

/**
 * Fails when there is no account; otherwise drops the vehicle requests left from earlier runs
 * and succeeds.
 */
public final class ErrorCommand extends Command {
    private final AccountManager accountManager;

    public ErrorCommand(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    protected final void perform() {
        if (accountManager.getAccount() == null) {
            finish(false);
            return;
        }
        accountManager.clearVehicleRequests();
        finish(true);
    }
}
