package unnamed;

import android.view.View;

/**
 * Asks for the vehicle's location when the locate-vehicle button is tapped.
 */
final class LocateVehicleClickListener implements View.OnClickListener {
    private final NavFragment navFragment;

    LocateVehicleClickListener(NavFragment navFragment) {
        this.navFragment = navFragment;
    }

    @Override
    public final void onClick(View view) {
        this.navFragment.presenter.sessionManager.refresh();
    }
}
