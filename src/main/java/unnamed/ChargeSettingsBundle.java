package unnamed;

/**
 * Resolves the theme the app screens are shown with.
 */
public class ChargeSettingsBundle {
    private final MarketingRepository marketingRepository;
    private final AccountState accountState;
    private final PreferencesSource preferencesSource;
    private final InverseCondition inverseCondition;
    private final AppSettings buildConfiguration;

    public ChargeSettingsBundle(MarketingRepository marketingRepository, AccountState accountState, PreferencesSource preferencesSource,
            InverseCondition inverseCondition, AppSettings buildConfiguration) {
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
