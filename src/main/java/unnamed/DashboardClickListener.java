/*
 * Card click handler that navigates to the accident report screen through the plugin's
 * RouterHolder.
 */
package unnamed;

import android.view.View;

final class DashboardClickListener implements View.OnClickListener {
	private final AccidentReportPlugin plugin;

	DashboardClickListener(AccidentReportPlugin plugin) {
		this.plugin = plugin;
	}

	@Override public void onClick(View v) {
		plugin.reportRouterHolder.router.navigateTo("accident-report/show");
	}
}
