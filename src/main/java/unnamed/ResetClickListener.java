/*
 * Dialog button handler that refreshes the presenter, clears all cards and then rebuilds the
 * dashboard.
 */
package unnamed;

import android.content.DialogInterface;

final class ResetClickListener implements DialogInterface.OnClickListener {
    private final DashboardFragment fragment;

    ResetClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DashboardPresenter alertTrayPresenter = this.fragment.presenter;
        // This runs before the cards are removed, so the full reset happens in the order refresh,
        // clear, rebuild.
        alertTrayPresenter.refresh();
        this.fragment.showEmptyState();
        alertTrayPresenter.refreshDashboard();
    }
}
