package unnamed;

/**
 * Succeeds when the account has a selected vehicle.
 */
public final class StateCommand extends Command {
    private final AccountManager accountManager;

    public StateCommand(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    protected final void perform() {
        finish(accountManager.getSelectedVehicle() != null);
    }
}
