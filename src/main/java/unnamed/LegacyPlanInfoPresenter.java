/*
 * Adds screen analytics to the base category dispatch. After the base class has focused any
 * requested block, it records one of two plan info screen views, chosen by planTypeChecker.
 */
package unnamed;

import android.os.Bundle;

/**
 * Presenter class for {@link LegacyPlanInfoFragment}.
 *
 */
public final class LegacyPlanInfoPresenter extends PlanInfoPresenter {
    private final RemoteCommandsAvailableCondition planTypeChecker;

    /**
     * Default constructor for this class.
     */
    public LegacyPlanInfoPresenter(final RemoteCommandsAvailableCondition planTypeChecker) {
        this.planTypeChecker = planTypeChecker;
    }

    @Override
    public final void dispatchCategory(final PlanInfoListener listener, final Bundle arguments) {
        // The base dispatch runs first, so focus and argument clearing happen before the screen is
        // tracked.
        super.dispatchCategory(listener, arguments);

        final int analyticsId;

        // Met records the upsell plan info screen; not met records the regular plan info screen.
        if (planTypeChecker.isMet()) {
            analyticsId = R.string.analytics_screen_view_upsell_onstar_plan_info;
        } else {
            analyticsId = R.string.analytics_screen_view_onstar_plan_info;
        }

        MessengerAnalytics.trackScreen(analyticsId);
    }
}
