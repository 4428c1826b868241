/*
 * Reacts to map load status. Only the Created status acts: it notifies the layout, then either
 * shows the place passed to the fragment or, with no place, moves the camera to the stored zoom
 * info.
 */
package unnamed;

import com.gm.gemini.model.ZoomInfo;
import com.telenav.mapkit.MapViewEventListener;

final class MapEventListener extends MapViewEventAdapter {

    final ChooseLocationFragment fragment;

    @Override
    public final void mapLoadStatusChanged(MapViewEventListener.MapLoadStatus status) {
        if(status == MapViewEventListener.MapLoadStatus.Created) {
            this.fragment.mapLayout.onMapCreated();
            if(this.fragment.place != null) {
                // Setting up the place is posted to the UI thread, because it updates views
                // through updateSelection.
                this.fragment.getActivity().runOnUiThread(new PlaceSetupRunnable(this));
            } else {
                ChooseLocationPresenter presenter = this.fragment.presenter;
                ZoomInfo zoom = presenter.zoomInfoSource.getZoomInfo();
                presenter.view.moveMap(zoom.getLocation(), zoom.zoomLevel);
            }

        }
    }

    MapEventListener(ChooseLocationFragment fragment) {
        this.fragment = fragment;
    }
}
