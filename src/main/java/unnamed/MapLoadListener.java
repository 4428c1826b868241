/*
 * Reacts to map load status changes from the landing screen's map: only the Created status acts,
 * finishing the layout's setup and then moving the camera to the stored location and zoom.
 */
package unnamed;

import com.telenav.mapkit.MapViewEventListener;

final class MapLoadListener extends MapViewEventAdapter
{
    final LandingFragment landingFragment;

    MapLoadListener(LandingFragment landingFragment)
    {
        this.landingFragment = landingFragment;
    }

    @Override
    public final void mapLoadStatusChanged(MapViewEventListener.MapLoadStatus status) {
        if (status == MapViewEventListener.MapLoadStatus.Created) {
            landingFragment.mapLayout.onMapCreated();
            landingFragment.presenter.updateMapLocation();
        }
    }
}
