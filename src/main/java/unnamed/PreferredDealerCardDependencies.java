/*
 * Holder, filled by PreferredDealerComponent, for the auth condition and account source that
 * PreferredDealerCardController checks before showing its card.
 */
package unnamed;

public final class PreferredDealerCardDependencies {
    public FeatureGate2 authManager;
    public AccountManager dataSource;

    public PreferredDealerCardDependencies(FeatureGate2 authManager, AccountManager dataSource) {
        this.authManager = authManager;
        this.dataSource = dataSource;
    }
}
