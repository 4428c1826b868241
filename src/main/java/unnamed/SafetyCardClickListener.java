/*
 * Tap handler for the safety card that logs an analytics event and navigates, using the card's
 * UpgradeChecker to choose between the upsell screen and the plan screen.
 */
package unnamed;

import android.view.View;

final class SafetyCardClickListener implements View.OnClickListener {
    private final SafetyCard card;

    @Override
    public final void onClick(View view) {
        SafetyCardDependencies safetyCardDependencies = this.card.cardDependencies;
        // A met condition sends the user to the upsell screen with its own event; otherwise the
        // plan screen opens.
        if (safetyCardDependencies.upgradeChecker.isMet()) {
            MessengerAnalytics.trackEvent(R.string.analytics_card_tap_dashboard_upsell_onstar_safety_and_security_upgrade_now);
            safetyCardDependencies.router.navigate("safetySecurity/showUpsellFragment");
            return;
        }
        MessengerAnalytics.trackEvent(R.string.analytics_card_tap_dashboard_onstar_safety_and_security);
        safetyCardDependencies.router.navigate("safety-security-plan/show");
    }

    SafetyCardClickListener(SafetyCard safetyCard) {
        this.card = safetyCard;
    }
}
