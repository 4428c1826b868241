/*
 * Click handler for the charging-stations button that asks the fragment's presenter to search for
 * charge stations.
 */
package unnamed;

import android.view.View;

final class ChargingStationsClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v) {
        navFragment.presenter.searchChargeStations();
    }

    private final NavFragment navFragment;

    ChargingStationsClickListener(NavFragment navFragment)
    {
        this.navFragment = navFragment;
    }
}
