/*
 * Dialog button handler that empties the card list and then asks the presenter to rebuild the
 * dashboard.
 */
package unnamed;

import android.content.DialogInterface;

final class ReloadClickListener implements DialogInterface.OnClickListener {
    private final DashboardFragment fragment;

    ReloadClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cards are removed first so the refresh repopulates an empty container.
        this.fragment.showEmptyState();
        this.fragment.presenter.refreshDashboard();
    }
}
