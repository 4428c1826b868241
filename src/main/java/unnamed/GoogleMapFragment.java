package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * A Google map screen part that hands its map to a listener once the map is ready.
 */
public class GoogleMapFragment extends SupportMapFragment {

    public void setMapReadyListener(final MapReadyListener2 listener) {
        getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                listener.setMap(map);
            }
        });
    }
}
