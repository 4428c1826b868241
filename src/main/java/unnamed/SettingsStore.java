package unnamed;

/**
 * The region and account data the owner's manual and account screens read their settings from.
 */
public final class SettingsStore {
    final RegionResolver regionResolver;
    final AccountManager accountManager;

    public SettingsStore(RegionResolver regionResolver, AccountManager accountManager) {
        this.regionResolver = regionResolver;
        this.accountManager = accountManager;
    }
}
