/*
 * Dialog button handler that only calls the presenter's refresh; it leaves the cards in place.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
    private final DashboardFragment fragment;

    RetryClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.presenter.refresh();
    }
}
