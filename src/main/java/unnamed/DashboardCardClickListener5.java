/*
 * Handles taps on the trailering dashboard card by recording an analytics screen event and then
 * opening the "trailering/show" route.
 */
package unnamed;

import android.view.View;

final class DashboardCardClickListener5 implements android.view.View.OnClickListener {

    private final TraileringDashboardPlugin plugin;

    DashboardCardClickListener5(TraileringDashboardPlugin traileringDashboardPlugin) {
        plugin = traileringDashboardPlugin;
    }

    @Override
    public final void onClick(View view) {
        // routerHolder is assigned by TraileringComponent.inject during the plugin's onCreated;
        // before that it is null.
        TraileringRouterHolder routerHolder = plugin.routerHolder;
        MessengerAnalytics.trackScreen(R.string.analytics_card_tap_dashboard_trailering);
        routerHolder.router.navigate("trailering/show");
    }
}
