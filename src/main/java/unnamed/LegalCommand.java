package unnamed;

/**
 * Succeeds when the legal acceptance flow of the selected country is completed.
 */
public final class LegalCommand extends Command {
    private final AccountManager accountManager;

    public LegalCommand(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    protected final void perform() {
        String countryCode = accountManager.getCountryCode();
        finish(countryCode != null && accountManager.getCompletedLegalAcceptanceFlow(countryCode) != null);
    }
}
