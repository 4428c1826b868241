/*
 * Positive-button handler for the dashboard confirm dialog. It opens the pushed route URI through
 * the presenter only if that route still counts as showing.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmRemoveListener implements DialogInterface.OnClickListener {
    private final DashboardFragment fragment;
    private final String routeUri;

    ConfirmRemoveListener(DashboardFragment dashboardFragment, String str) {
        this.fragment = dashboardFragment;
        this.routeUri = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DashboardFragment dashboardFragment = this.fragment;
        String str = this.routeUri;
        DashboardPresenter alertTrayPresenter = dashboardFragment.presenter;
        // This is checked when the button is pressed, not when the dialog was built. If the route
        // no longer counts as showing, the click just closes the dialog.
        if (!alertTrayPresenter.isSmartDriverRouteShowing(str)) {
            return;
        }
        alertTrayPresenter.openRouteUrl(str);
    }
}
