package unnamed;

public final class AysAlertCardCondition implements FeatureCondition {

    private final AccountRepository regionState;
    private final CouponsOrHotelsCondition alertGate;
    public final PreferenceStorage preferences;

    public AysAlertCardCondition(AccountRepository regionState, CouponsOrHotelsCondition alertGate, PreferenceStorage preferences) {
        this.regionState = regionState;
        this.alertGate = alertGate;
        this.preferences = preferences;
    }

    @Override
    public final boolean isMet() {
        return alertGate.isMet()
                && regionState.isAccountReady()
                && preferences.getBoolean("should_show_ays_alert_card", true)
                && !preferences.getBoolean("stop_alert_switch", false);
    }
}
