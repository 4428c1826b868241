/*
 * Shows the card only when the coupons-or-hotels gate passes, the account is ready and two stored
 * preferences allow it.
 */
package unnamed;

public final class AysAlertCardCondition implements FeatureCondition {

    private final AccountManager regionState;
    private final CouponsOrHotelsCondition alertGate;
    public final PreferenceStore preferences;

    public AysAlertCardCondition(AccountManager regionState, CouponsOrHotelsCondition alertGate, PreferenceStore preferences) {
        this.regionState = regionState;
        this.alertGate = alertGate;
        this.preferences = preferences;
    }

    @Override
    public final boolean isMet() {
        // The show flag defaults to true and the stop switch to false, so when neither key is
        // stored only the first two checks decide.
        return alertGate.isMet()
                && regionState.isAccountReady()
                && preferences.getBoolean("should_show_ays_alert_card", true)
                && !preferences.getBoolean("stop_alert_switch", false);
    }
}
