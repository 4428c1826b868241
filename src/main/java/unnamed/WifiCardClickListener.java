/*
 * When the dashboard card is clicked, navigates to the plugin's show route. The route is read at
 * click time, so it must be injected by then.
 */
package unnamed;

import android.view.View;

final class WifiCardClickListener implements View.OnClickListener {

    private final WifiDashboardPlugin plugin;

    @Override
    public final void onClick(View view) {
        WifiShowRoute route = this.plugin.route;
        route.router.navigate(route.getRoute());
    }

    WifiCardClickListener(WifiDashboardPlugin plugin) {
        this.plugin = plugin;
    }

}
