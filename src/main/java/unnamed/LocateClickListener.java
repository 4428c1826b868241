/*
 * Click handler that makes the presenter centre the map on the last known location, provided
 * permission and location services allow it.
 */
package unnamed;

import android.view.View;

final class LocateClickListener implements View.OnClickListener {
  private final ParkingFragment fragment;

  @Override
  public final void onClick(View v) {
    fragment.presenter.showVehicleLocation();
  }

  LocateClickListener(ParkingFragment fragment) {
    this.fragment = fragment;
  }
}
