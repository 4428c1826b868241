package unnamed;

import android.view.View;

/**
 * Navigation goes through navigator.navigate with a fixed route string.
 */
final class AppInfoClickListener implements View.OnClickListener {
    private final DashboardFragment fragment;

    AppInfoClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter.navigator.navigate("appinfo/show");
    }
}
