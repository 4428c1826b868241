/*
 * Places a parking pin and moves the camera on a Google map that arrives asynchronously. Each map
 * operation is dropped while the map is null, so calls made before onMapReady have no effect. Once
 * the map is stored, any camera animation is stopped and the listener is told to redraw. The
 * fragment passes ParkingPresenter as that listener. hideTraffic, pause and resume do nothing for
 * this backend.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Every map call is ignored until onMapReady() delivers the map.
 */
public final class GoogleMapParkingPresenter implements ParkingMapPresenter,
  OnMapReadyCallback {
  private GoogleMap googleMap;
  private final MapReadyListener listener;

  public GoogleMapParkingPresenter(MapReadyListener listener) {
    this.listener = listener;
  }

  @Override
  public final void showMarker(double latitude, double longitude) {
    if (googleMap == null) {
      return;
    }
    // Clearing first leaves a single pin after each call, but it also removes anything else drawn
    // on the map.
    googleMap.clear();
    MarkerOptions options = new MarkerOptions();
    options.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin));
    options.position(new LatLng(latitude, longitude));
    googleMap.addMarker(options);
  }

  @Override
  public final void moveMapTo(double latitude, double longitude) {
    if (null == googleMap) {
      return;
    }

    // Zoom 14 is applied together with the move, so every call resets the zoom as well as the
    // centre.
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14.0F));
  }

  @Override
  public final void clearMarkers() {
    if (googleMap == null) {
      return;
    }

    googleMap.clear();
  }

  @Override
  public final void hideTraffic() {
    // NA
  }

  @Override
  public final void disableMapTouch() {
    if (googleMap == null) {
      return;
    }

    googleMap.getUiSettings().setAllGesturesEnabled(false);
  }

  @Override
  public final void enableMapTouch() {
    if (googleMap == null) {
      return;
    }

    googleMap.getUiSettings().setAllGesturesEnabled(true);
  }

  /**
   * Stores the map before the listener is notified. A RemoteException is rethrown as the unchecked
   * RuntimeRemoteException, and then the listener is never called.
   */
  @Override
  public final void onMapReady(GoogleMap googleMap) {
    this.googleMap = googleMap;

    // Halts any camera animation still running before the listener's redraw moves the camera.
    googleMap.stopAnimation();

    listener.onMapReady();
  }

  @Override
  public final void pause() {
    // NA
  }

  @Override
  public final void resume() {
    // NA
  }
}
