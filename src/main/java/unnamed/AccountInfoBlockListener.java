/*
 * Routes a click on an account info block button to a screen, chosen by the button's title
 * resource id. Three buttons record a pressed-button event and open a fixed screen. The plan
 * button instead checks two conditions in order and either opens a plan screen or hands off to the
 * callback, which the owner must set first.
 */
package unnamed;

/**
 * Custom listener for the account info block buttons.
 *
 */
public final class AccountInfoBlockListener implements InfoBlockButtonIndexListener {
    /**
     * Button title resource ids that infoBlockButtonClicked compares against the clicked button's
     * id.
     */
    public static final int accountInfoLabel = R.string.account_label_account_info;
    public static final int emergencyLabel = R.string.account_label_emergency;
    public static final int billingInfoLabel = R.string.account_label_billing_info;
    public static final int planHeaderTitle = R.string.plan_nbm_header_title;

    private final Navigator navigator;
    private final AnalyticsTracker analyticsTracker;
    private final NbmPlanCondition planSource;
    private final VehicleCommandSupport planNoticeSource;
    public final RegionResolver regionProvider;
    public final Navigator featureFlags;
    public PlanActionListener callback;

    /**
     * Default constructor for this class.
     */
    public AccountInfoBlockListener(final Navigator navigator, final RegionResolver regionProvider, final Navigator featureFlags, final AnalyticsTracker analyticsTracker, final NbmPlanCondition planSource, final VehicleCommandSupport planNoticeSource) {
        this.navigator = navigator;
        this.regionProvider = regionProvider;
        this.featureFlags = featureFlags;
        this.analyticsTracker = analyticsTracker;
        this.planSource = planSource;
        this.planNoticeSource = planNoticeSource;
    }

    @Override
    public final void infoBlockButtonClicked(final int buttonTitleResId) {
        // Matching is by title resource id, not position; an id that matches none of the four
        // labels does nothing.
        if (accountInfoLabel == buttonTitleResId) {
            //mobile analytics
            analyticsTracker.trackPressedButton();
            navigator.navigateTo("account/showDetails");
        } else if (billingInfoLabel == buttonTitleResId) {
            //mobile analytics
            analyticsTracker.trackPressedButton();

            navigator.navigateTo("account/showBilling");
        } else if (planHeaderTitle == buttonTitleResId) {
            // Checked first: when this condition is not met, the no-plan screen opens whatever the
            // plan eligibility is.
            if (!planNoticeSource.isMet()) {
                navigator.navigateTo("account/noPlanInfo");
                return;
            }

            // With an eligible plan, planSource.isMet picks the screen: true opens the NBM plan
            // info, false the legacy one.
            if (planSource.hasEligiblePlan()) {
                final String targetAction = planSource.isMet() ?
                        "account/showNbmPlanInfo" :
                        "account/showLegacyPlanInfo";

                navigator.navigateTo(targetAction);
            } else {
                // callback is dereferenced without a check, so it has to be set before a plan tile
                // click reaches this branch.
                callback.onPlanUnavailable();
            }
        } else if (emergencyLabel == buttonTitleResId) {
            //mobile analytics
            analyticsTracker.trackPressedButton();

            navigator.navigateTo("account/showEmergencyContact");
        }
    }

    /**
     * Listener for the plan action button.
     *
     */
    public interface PlanActionListener {
        /**
         * Callback for an info block action.
         *
         * @param idsIgnore the ids of the affected buttons
         */
        void onInfoBlockAction(int... idsIgnore);

        /**
         * Callback for when the plan tile is clicked but no eligible plan is available.
         */
        void onPlanUnavailable();
    }
}
