/*
 * Handles taps on the vehicle description by opening the garage route through the presenter's
 * navigator.
 */
package unnamed;

import android.view.View;

final class GarageClickListener implements View.OnClickListener {
    private final DashboardFragment fragment;

    GarageClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardPresenter alertTrayPresenter = this.fragment.presenter;
        // With no vehicles the tap is ignored.
        if (!alertTrayPresenter.vehicles.isEmpty()) {
            alertTrayPresenter.navigator.navigate("garage/show");
        }
    }
}
