/*
 * Locate-me button handler. It stores whether fine location permission is held as the presenter's
 * map-mode flag, then either opens search or requests the permission.
 */
package unnamed;

import android.view.View;

final class LocateMeClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v) {
        NavFragment navFragment1 = navFragment;
        SearchPresenter presenter = navFragment1.presenter;
        boolean hasLocationPermission = navFragment1.hasLocationPermission();
        presenter.isMapMode = hasLocationPermission;
        if(presenter.isMapMode) {
            presenter.openSearch();
        } else if(!presenter.isMapMode) {
            // The answer arrives in NavFragment.onRequestPermissionsResult with request code 1,
            // which opens search once the permission is granted.
            navFragment1.requestLocationPermission();
        }
    }

    private final NavFragment navFragment;

    LocateMeClickListener(NavFragment navFragment)
    {
        this.navFragment = navFragment;
    }
}
