package unnamed;

import android.view.View;

/**
 * Navigation goes through analytics.navigate with a fixed route string.
 */
final class EditDashboardClickListener implements View.OnClickListener {
    private final DashboardFragment fragment;

    EditDashboardClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter.navigator.navigate("editdashboard/show");
    }
}
