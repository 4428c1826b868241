/*
 * Handles taps on the key fob dashboard card. When the card's upsell condition is met it logs an
 * analytics event and opens the upsell route; otherwise it opens the main key fob route.
 */
package unnamed;

import android.view.View;

import com.gm.plugin.key_fob.views.KeyFobDashboardCardView;

final class DashboardCardClickListener3 implements View.OnClickListener {

    private final KeyFobPlugin plugin;

    private final KeyFobDashboardCardView dashboardView;

    DashboardCardClickListener3(KeyFobPlugin plugin, KeyFobDashboardCardView dashboardView) {
        this.plugin = plugin;
        this.dashboardView = dashboardView;
    }

    @Override
    public void onClick(View view) {
        KeyFobPlugin plugin = this.plugin;
        KeyFobDashboardCardView dashboardView = this.dashboardView;

        KeyFobShortcutsHandler presenter = plugin.presenter;

        // Only the upsell branch records the analytics event.
        if (dashboardView.upsellCondition.isMet()) {
            MessengerAnalytics.trackEvent(R.string.analytics_card_tap_dashboard_upsell_remote_comands_upgrade_now);
            presenter.navigator.navigate("keyfob/showUpsell");
        } else {
            presenter.navigator.navigate("keyfob/show");
        }

        // This runs after navigation in either branch, so the dashboard refresh happens only when
        // remote start is enabled.
        if (plugin.remoteStartEnabled.isMet()) {
            plugin.dashboardRefresher.refresh();
        }
    }
}
