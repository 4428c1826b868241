/*
 * Carries out the parking map operations on a Telenav MapView, turning coordinates into Location
 * objects for the map calls. It receives the map at construction, so unlike the Google backend no
 * call is guarded. Pause and resume are passed on to the MapView's own lifecycle.
 */
package unnamed;

import android.location.Location;

import com.telenav.mapkit.Annotation;
import com.telenav.mapkit.MapView;

public final class TelenavParkingMapPresenter implements ParkingMapPresenter {
  private final MapView mapView;

  public TelenavParkingMapPresenter(MapView mapView) {
    this.mapView = mapView;
  }

  @Override
  public final void moveMapTo(double latitude, double longitude) {
    Location location = toLocation(latitude, longitude);
    // Sets the map's location and also points the camera at it.
    mapView.setLocation(location);
    mapView.lookAt(location);
  }

  @Override
  public final void clearMarkers() {
    mapView.removeAllAnnotation();
  }

  @Override
  public final void hideTraffic() {
    mapView.setDisplayTraffic(false);
    mapView.setDisplayTrafficCameras(false);
    mapView.setDisplayTrafficIncidents(false);
    mapView.setDisplaySpeedTraps(false);
  }

  @Override
  public final void disableMapTouch() {
    // INVALID touch mode blocks gestures while updateView shows progress; PAN_AND_ZOOM restores
    // them.
    mapView.setTouchMode(MapView.TouchMode.INVALID);
  }

  @Override
  public final void enableMapTouch() {
    mapView.setTouchMode(MapView.TouchMode.PAN_AND_ZOOM);
  }

  @Override
  public final void showMarker(double latitude, double longitude) {
    Location location = toLocation(latitude, longitude);

    final Annotation anno =
      new Annotation(mapView.getContext(), R.drawable.parking_location_vehicle, location);
    anno.setHorizontalAlignment(17);
    anno.setVerticalAlignment(17);
    anno.setType(Annotation.AnnotationType.LatLonToScreen2D);
    anno.setStyle(Annotation.AnnotationStyle.ScreenAnnotationPin);
    anno.setHeight(100);
    anno.setWidth(100);

    // Each marker call sets zoom 13 without animation, unlike the Google backend, which zooms to
    // 14 in moveMapTo.
    mapView.setZoomLevel(13f, false);

    mapView.addAnnotation(anno);
    anno.setPopupText(null);
  }

  private static Location toLocation(double latitude, double longitude) {
    Location location = new Location("");
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    return location;
  }

  /**
   * Keeps the MapView in step with the fragment's onPause and onResume.
   */
  @Override
  public final void pause() {
    mapView.onPause();
  }

  @Override
  public final void resume() {
    mapView.onResume();
  }
}
