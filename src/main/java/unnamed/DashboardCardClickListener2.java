/*
 * Sends a tap on the dashboard card, through the plugin's injected router, to the route that
 * HowToVideosPlugin maps to HowToVideosFragment.
 */
package unnamed;

import android.view.View;

final class DashboardCardClickListener2 implements View.OnClickListener {
    private final HowToVideosPlugin plugin;
    DashboardCardClickListener2(HowToVideosPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onClick(View view) {
        plugin.dependencies.router.navigate("howthingswork/show");
    }
}
