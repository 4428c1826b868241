package unnamed;

/**
 * Succeeds when a country is selected. Without one, a signed-in OnStar session is reset, since its
 * endpoint depends on the region.
 */
public final class RegionCommand extends Command {
    private final AccountManager accountManager;
    private final AuthManager tokenService;
    private final DemoMode featureFlags;

    public RegionCommand(AccountManager accountManager, AuthManager tokenService, DemoMode featureFlags) {
        this.accountManager = accountManager;
        this.tokenService = tokenService;
        this.featureFlags = featureFlags;
    }

    @Override
    protected final void perform() {
        if (accountManager.getCountryCode() != null) {
            finish(true);
            return;
        }
        if (featureFlags.supports(LoginSource.onstar) && tokenService.hasSession()) {
            tokenService.resetSession();
        }
        finish(false);
    }
}
