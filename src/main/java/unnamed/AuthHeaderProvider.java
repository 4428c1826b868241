package unnamed;

/**
 * Supplies the authorization of the current account to the vehicle, account and profile APIs.
 */
public class AuthHeaderProvider {
    private final AccountManager accountManager;

    public AuthHeaderProvider(AccountManager accountManager) {
        this.accountManager = accountManager;
    }
}
