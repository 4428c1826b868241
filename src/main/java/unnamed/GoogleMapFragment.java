/*
 * Hosts a MapView in a fragment and hands its GoogleMap to a registered listener once the map has
 * loaded. requestMap runs both when a listener is set and when the view is created, so whichever
 * of the two comes second starts the map request. Each lifecycle callback reaches the MapView only
 * while one exists. That is from onCreateView, with Play services installed, until onDestroyView.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * A screen part showing a Google map, which it hands to its listener once the map is ready. The
 * listener may be set before the map view exists.
 */
public class GoogleMapFragment extends Fragment {
    private MapView mapView;
    private MapReadyListener2 listener;

    /**
     * Hands the map to the callback once it is ready.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        // The callback is wrapped as a MapReadyListener2 through a method reference and replaces
        // any earlier listener.
        setMapReadyListener(callback::onMapReady);
    }

    public void setMapReadyListener(MapReadyListener2 listener) {
        this.listener = listener;
        requestMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without Play services on the device there is no map: the space stays empty and the
        // listener is never called.
        if (!hasPlayServices()) {
            return new FrameLayout(getContext());
        }
        this.mapView = new MapView(getContext());
        // MapView needs onCreate before any other call. Passing the bundle lets it restore the
        // state it wrote in onSaveInstanceState.
        this.mapView.onCreate(savedInstanceState);
        requestMap();
        return this.mapView;
    }

    private boolean hasPlayServices() {
        try {
            // Only the presence of the Play services package is checked, not its version or
            // whether it is enabled.
            getContext().getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void requestMap() {
        // The listener is captured at request time, so a later setMapReadyListener issues its own
        // request and does not redirect this one.
        final MapReadyListener2 readyListener = this.listener;
        if (this.mapView != null && readyListener != null) {
            this.mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    readyListener.setMap(map);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.mapView != null) {
            this.mapView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mapView != null) {
            this.mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (this.mapView != null) {
            this.mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (this.mapView != null) {
            this.mapView.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (this.mapView != null) {
            this.mapView.onDestroy();
            // Clearing the field turns later lifecycle forwarding and requestMap into no-ops until
            // a new view is created.
            this.mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.mapView != null) {
            this.mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (this.mapView != null) {
            this.mapView.onLowMemory();
        }
    }
}
