package unnamed;

/**
 * The dealer features of the account screens: the account data, the dealer service hub and the
 * stored dealer preferences.
 */
public final class AccountFeatures2 {
    final AccountManager dataSource;
    final DealerServiceHub dealerServiceHub;
    final DealerPreferences dealerPreferences;

    public AccountFeatures2(AccountManager dataSource, DealerServiceHub dealerServiceHub, DealerPreferences dealerPreferences) {
        this.dataSource = dataSource;
        this.dealerServiceHub = dealerServiceHub;
        this.dealerPreferences = dealerPreferences;
    }
}
