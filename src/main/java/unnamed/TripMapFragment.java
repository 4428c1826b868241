/*
 * Hosts a MapView created in code and forwards the fragment lifecycle to it (create, resume,
 * pause, destroy, low memory), as MapView requires. When the map is ready, it clears any old
 * markers and reads the trip events from the arguments. It adds a pin for each event that has both
 * parsed coordinates and a pin icon. The camera is then fitted around those pins with padding.
 * With no pins, the bounds fall back to two fixed corner points.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.model.SmartDriverTripInfo;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * The map tab of a trip: one pin per trip event with valid coordinates, framed to show them all.
 * Without any, the map shows the default area. The trip comes in the arguments under
 * "TRIP_DETAILS".
 */
public class TripMapFragment extends Fragment implements OnMapReadyCallback {
    /**
     * Pixels kept between the outermost pins and the map's edge.
     */
    private static final int BOUNDS_PADDING_PX = 100;
    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        mapView.onCreate(savedInstanceState);
        // onMapReady runs later through this callback, not during this call.
        mapView.getMapAsync(this);
        return mapView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment, mirroring onResume, where the fragment resumes
        // first.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Clearing first keeps a repeated ready callback from stacking duplicate pins.
        map.clear();
        List<SmartDriverTripInfo> trips = TripMapUtils.getTripsFromBundle(getArguments());
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean hasPins = false;
        if (trips != null) {
            for (SmartDriverTripInfo trip : trips) {
                double[] coordinates = TripMapUtils.parseCoordinates(trip);
                // A null action, or an action with no pin resource (0), means no pin.
                int pinRes = trip.getTripAction() != null ? TripMapUtils.getPinResourceForEvent(trip.getTripAction()) : 0;
                // Events missing either coordinates or a pin are skipped and do not widen the
                // bounds.
                if (coordinates == null || pinRes == 0) {
                    continue;
                }
                LatLng position = new LatLng(coordinates[0], coordinates[1]);
                map.addMarker(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(pinRes)));
                bounds.include(position);
                hasPins = true;
            }
        }
        // LatLngBounds.Builder.build throws when nothing was included, so these two fixed corners
        // keep the bounds valid when there are no pins.
        if (!hasPins) {
            bounds.include(new LatLng(TripMapUtils.US_BOUNDS_NORTH_WEST[0], TripMapUtils.US_BOUNDS_NORTH_WEST[1]));
            bounds.include(new LatLng(TripMapUtils.US_BOUNDS_SOUTH_EAST[0], TripMapUtils.US_BOUNDS_SOUTH_EAST[1]));
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), BOUNDS_PADDING_PX));
    }
}
