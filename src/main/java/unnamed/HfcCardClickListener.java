/*
 * Click listener for the Hfc card; it reads the plugin's injected router at click time and
 * navigates to hfc/show.
 */
package unnamed;

import android.view.View;

final class HfcCardClickListener implements View.OnClickListener {
    private final HfcDashboardPlugin card;

    HfcCardClickListener(HfcDashboardPlugin hfcDashboardPlugin) {
        this.card = hfcDashboardPlugin;
    }

    @Override
    public final void onClick(View v) {
        this.card.routerHolder.router.navigate("hfc/show");
    }
}
