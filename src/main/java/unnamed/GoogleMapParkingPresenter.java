package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Every map call is ignored until a() delivers the map.
 */
public final class GoogleMapParkingPresenter implements ParkingMapPresenter,
  fok {
  private foi googleMap;
  private final MapReadyListener listener;

  public GoogleMapParkingPresenter(MapReadyListener listener) {
    this.listener = listener;
  }

  @Override
  public final void showMarker(double latitude, double longitude) {
    if (googleMap == null) {
      return;
    }
    // Makes the same call as clearMarkers before adding the new pin.
    googleMap.a();
    MarkerOptions options = new MarkerOptions();
    options.d = fpq.a(R.drawable.pin);
    options.a_3 = new LatLng(latitude, longitude);
    googleMap.a(options);
  }

  @Override
  public final void moveMapTo(double latitude, double longitude) {
    if (null == googleMap) {
      return;
    }

    googleMap.b(foh.a(new LatLng(latitude, longitude), 14.0F));
  }

  @Override
  public final void clearMarkers() {
    if (googleMap == null) {
      return;
    }

    googleMap.a();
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

    googleMap.b().a(false);
  }

  @Override
  public final void enableMapTouch() {
    if (googleMap == null) {
      return;
    }

    googleMap.b().a(true);
  }

  /**
   * Stores the map before the listener is notified. A RemoteException is rethrown as the unchecked
   * fps, and then the listener is never called.
   */
  @Override
  public final void a(foi googleMap) {
    this.googleMap = googleMap;

    try {
      googleMap.a.b();
    } catch (RemoteException e) {
      throw new fps(e);
    }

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
