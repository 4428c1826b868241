/*
 * A single callback for a ready map; ParkingPresenter implements it so it can redraw.
 */
package unnamed;

public interface MapReadyListener {
  void onMapReady();
}
