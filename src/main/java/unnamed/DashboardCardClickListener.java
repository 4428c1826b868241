/*
 * Handles taps on the dashboard card. It reads the owning provider's injected presenter at tap
 * time, sends users who are capable but not entitled to the upsell route and everyone else to the
 * landing route, and logs a matching analytics event for each branch.
 */
package unnamed;

import android.view.View;

final class DashboardCardClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        FamilyLinkDependencies familyLinkDependencies;
        familyLinkDependencies = owner.presenter;
        if(!familyLinkDependencies.presenterCheck.isCapableButNotEntitled())
        {
            familyLinkDependencies.router.navigate(NavigationRequest.forRoute("family_link/landing"));
            MessengerAnalytics.trackEvent(R.string.analytics_card_tap_dashboard_family_link);
            return;
        } else
        {
            familyLinkDependencies.router.navigate(NavigationRequest.forRoute("family_link/upsell"));
            MessengerAnalytics.trackEvent(R.string.analytics_card_tap_dashboard_upsell_vehicle_locate_upgrade_now);
            return;
        }
    }

    DashboardCardClickListener(FamilyLinkCardProvider familyLinkCardProvider)
    {
        owner = familyLinkCardProvider;
    }

    private final FamilyLinkCardProvider owner;
}
