/*
 * Map operations that the fragment forwards to its chosen Telenav or Google backend, including
 * lifecycle and touch control.
 */
package unnamed;

public interface ParkingMapPresenter {
  void showMarker(double latitude, double longitude);

  void moveMapTo(double latitude, double longitude);

  void clearMarkers();

  void hideTraffic();

  void pause();

  void resume();

  void disableMapTouch();

  void enableMapTouch();
}
