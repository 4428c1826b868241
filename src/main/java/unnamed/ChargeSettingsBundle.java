package unnamed;

/**
 * Resolves the theme the app screens are shown with.
 */
public class ChargeSettingsBundle {
    private final VehicleDataService marketingRepository;
    private final OnStarSubscribedCondition accountState;
    private final OwnerCenterCondition preferencesSource;
    private final InverseCondition inverseCondition;
    private final BrandState buildConfiguration;

    public ChargeSettingsBundle(VehicleDataService marketingRepository, OnStarSubscribedCondition accountState, OwnerCenterCondition preferencesSource,
            InverseCondition inverseCondition, BrandState buildConfiguration) {
        this.marketingRepository = marketingRepository;
        this.accountState = accountState;
        this.preferencesSource = preferencesSource;
        this.inverseCondition = inverseCondition;
        this.buildConfiguration = buildConfiguration;
    }

    public int getThemeResId() {
        return R.style.Theme_AppCompat_Light_NoActionBar;
    }

    /** The theme the screens currently use. */
    public int getState() {
        return getThemeResId();
    }

    /** The theme to use once the current screens are recreated. */
    public int getNextState() {
        return getThemeResId();
    }
}
