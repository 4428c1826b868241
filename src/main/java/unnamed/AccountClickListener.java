/*
 * Handles taps on the dashboard account button. It reads the fragment's presenter at click time,
 * so it works once onActivityCreated has built that presenter.
 */
package unnamed;

import android.view.View;

final class AccountClickListener implements View.OnClickListener {
    private final DashboardFragment fragment;

    AccountClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardPresenter alertTrayPresenter = this.fragment.presenter;
        // With a network connection it opens the account route; without one it posts a login event
        // on the presenter's event bus instead.
        if (alertTrayPresenter.loginState.isNetworkConnected()) {
            alertTrayPresenter.navigator.navigate("account/show");
        } else {
            alertTrayPresenter.eventBus.post(new AccountLoginEvent());
        }
    }
}
