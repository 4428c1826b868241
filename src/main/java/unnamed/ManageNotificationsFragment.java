/*
 * Shows the manage notifications layout and wires itself in as the view of an injected
 * ManageNotificationsPresenter. Back presses go to LandingFragment through that presenter's
 * navigator.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ManageNotificationsFragment extends Fragment implements BackPressHandler, ManageNotificationsPresenter.ManageNotificationsView{
    public ManageNotificationsPresenter presenter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manage_notifications, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Injection fills presenter, so it must happen before the next lines use it.
        FamilyLinkCardProvider.getInstance().inject(this);
        super.onViewCreated(view, savedInstanceState);
        this.presenter.view = this;
        MessengerAnalytics.trackScreen(R.string.analytics_vehicle_locate_screen_load_manage_notifications);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true after popping, so the press counts as handled here.
        this.presenter.navigator.popBackStackTo(LandingFragment.class.getName());
        return true;
    }
}
