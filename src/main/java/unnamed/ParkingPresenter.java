/*
 * Decides what the parking screen shows from the stored parking location and from location work
 * still in progress, and runs the locate/clear toggle. Main-thread event bus handlers update the
 * model from vehicle location and command results, then call updateView. updateView redraws the
 * whole screen through ParkingView. The fragment must assign view before any method runs, and
 * registers this presenter on the bus only between onStart and onStop. parkingLocation is read
 * again from the model on each redraw or toggle.
 */
package unnamed;

import android.location.Location;

import com.gm.gemini.model.ParkingLocation;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;
import de.greenrobot.event.EventBus;

public final class ParkingPresenter implements ParkingPresenterContract,
  MapReadyListener {
  ParkingView view;
  final ParkingModel parkingModel;
  private final AccessibilityAnnouncer addressFormatter;
  final IntentHelper clipboard;
  final EventBus eventBus;
  private final StringResolver stringResolver;
  private final Navigator preferences;
  /**
   * Set when a permission grant restarts the toggle; the next BoolFlag event reads it and always
   * clears it.
   */
  boolean locationRequested;
  private final LoginState locationServices;
  private final LegalAcceptanceDialog locateVehicleAction;
  ParkingLocation parkingLocation;

  public ParkingPresenter(ParkingModel parkingModel, EventBus eventBus,
    Navigator preferences,
    StringResolver stringResolver, IntentHelper clipboard,
    AccessibilityAnnouncer addressFormatter, LoginState locationServices,
    LegalAcceptanceDialog locateVehicleAction) {
    this.eventBus = eventBus;
    this.preferences = preferences;
    this.stringResolver = stringResolver;
    this.parkingModel = parkingModel;
    this.clipboard = clipboard;
    this.addressFormatter = addressFormatter;
    this.locationServices = locationServices;
    this.locateVehicleAction = locateVehicleAction;
  }

  final boolean isLocationServiceEnabled() {
    return parkingModel.locationHelper.locationClient.isLocationEnabled();
  }

  final boolean hasLocationPermission() {
    return view.hasPermission("android.permission.ACCESS_FINE_LOCATION");
  }

  public final void onEventMainThread(BoolFlag event) {
    // A false flag that follows a permission-driven toggle falls back to the phone's own location.
    if (!event.value && locationRequested) {
      parkingModel.setLocationFromPhone();
    }

    locationRequested = false;
    updateView();
  }

  public final void onEventMainThread(VehicleLocationEvent event) {
    // Only a successful event that carries a location updates the model, but every event redraws
    // so the progress state refreshes.
    if (event.successful && event.location != null) {
      Location location = event.location;
      parkingModel.updateLocation(location);
    }

    updateView();
  }

  public final void onEventMainThread(VehicleCommandEvent2 event) {
    if (event.successful && event.location != null) {
      Location location = event.location;
      parkingModel.updateLocation(location);
    }

    updateView();
  }

  public final void onEventMainThread(ParkingRequestEvent event) {
    updateView();

    if (event.timedOut) {
      view.showTimeoutError();
    }
  }

  /**
   * With coordinates stored, the toggle clears them. Otherwise it sets a location, from the
   * vehicle when it can locate itself and from the phone when not. Permission, location services
   * and network are checked in that order.
   */
  public final void toggleParkingLocation() {
    if (!hasLocationPermission()) {
      // When a rationale should be shown, the system request is made again; otherwise the screen's
      // own permission dialog is shown.
      if (view.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
        view.requestPermission("android.permission.ACCESS_FINE_LOCATION");
      } else {
        view.showPermissionDialog();
      }
      return;
    }

    if (!isLocationServiceEnabled()) {
      view.showLocationError();
    } else {
      parkingLocation = parkingModel.getParkingLocation();

      if (parkingLocation != null && parkingLocation.hasLatitudeAndLongitude()) {
        // Clear the saved parking location
        ParkingLocation location = parkingModel.getParkingLocation();
        if (location != null) {
          // The record is kept and saved with zeroed coordinates and empty address lines rather
          // than removed.
          location.setLatitude(0.0);
          location.setLongitude(0.0);
          location.setAddressLine1("");
          location.setAddressLine2("");
          parkingModel.repository.saveParkingLocation(location, parkingModel.getVehicle());
        }
        updateView();
      } else {
        // Both the vehicle and phone paths need the network; without it, the 705 error dialog is
        // shown and nothing else happens.
        if (!locationServices.isNetworkConnected()) {
          view.showError705();
          return;
        }

        if (parkingModel.supportsVehicleLocate()) {
          MessengerAnalytics.trackEvent(R.string.analytics_parking_vehicle_locate);

          // If the legal notice was accepted before, the vehicle is located at once. Otherwise
          // locating waits for the dialog, and declining leaves the location unset.
          if (locateVehicleAction.isAccepted()) {
            parkingModel.locateVehicle();
          } else {
            locateVehicleAction.show(
              new LegalAcceptanceDialog.LegalAcceptanceListener() {
                @Override public void onResult(boolean accepted) {
                  if (accepted) {
                    parkingModel.locateVehicle();
                  }
                }
              }
            );
          }

          updateView();
        } else {
          MessengerAnalytics.trackEvent(R.string.analytics_parking_set_location);
          parkingModel.setLocationFromPhone();
          updateView();
        }
      }
    }
  }

  final void showVehicleLocation() {
    if (hasLocationPermission() && isLocationServiceEnabled()) {
      // Uses the helper's last known location rather than a new fix; when none is cached, the map
      // stays where it is.
      Location vehicleLocation = parkingModel.locationHelper.getLastLocation();
      if (vehicleLocation != null) {
        view.moveMapTo(vehicleLocation.getLatitude(), vehicleLocation.getLongitude());
      }
    }
  }

  @Override
  public final void onMapReady() {
    updateView();
  }

  @Override
  public final void copyAddress() {
    // Uses the location from the last redraw or toggle and joins both address lines with a space;
    // with no location, nothing is copied.
    if (parkingLocation != null) {
      String address =
        parkingLocation.getAddressLine1() + " " + parkingLocation.getAddressLine2();
      clipboard.copyTextToClipboard("parking address", address);
    }
  }

  /**
   * Without coordinates, this clears markers, hides the navigate and my-location controls, shows a
   * no-location header and centres on the last known location. With coordinates, it moves to and
   * marks the spot and shows the address header. In both cases, progress and map touch are then
   * set from the update flags.
   */
  final void updateView() {
    parkingLocation = parkingModel.getParkingLocation();

    if (parkingLocation == null || !parkingLocation.hasLatitudeAndLongitude()) {
      view.showClearButton();
      view.showSingleLineHeader(
        stringResolver.getString(R.string.parking_label_button_no_location)
      );
      view.hideMyLocation();
      view.clearMarkers();
      view.hideNavigateButton();
      showVehicleLocation();
    } else {
      view.moveMapTo(parkingLocation.getLatitude(), parkingLocation.getLongitude());
      view.showMarker(parkingLocation.getLatitude(), parkingLocation.getLongitude());
      view.showLocateButton();
      // A known address uses the three-line header, and each line gets a spoken form from
      // formatDigitsForSpeech. Without an address, a single address-unknown line is shown.
      if (parkingLocation != null && parkingLocation.hasAddress()) {
        view.showTopHeaderText(stringResolver.getString(R.string.parking_label_parked_near));
        String addressLine1 = parkingLocation.getAddressLine1();
        String addressLine2 = parkingLocation.getAddressLine2();

        view.showMiddleHeader(
          addressLine1,
          AccessibilityAnnouncer.formatDigitsForSpeech(addressLine1)
        );
        view.showBottomHeader(
          addressLine2,
          AccessibilityAnnouncer.formatDigitsForSpeech(addressLine2)
        );
      } else {
        view.showSingleLineHeader(
          stringResolver.getString(R.string.parking_label_address_unknown)
        );
      }
      view.showMyLocation();
      view.showNavigateButton();
    }

    // A location update is running locally or as a pending vehicle request
    boolean isUpdating = parkingModel.preferences.getBoolean("location-update-in-progress", false);
    // The vehicle's "location" request is checked only when no local update is flagged. For
    // example, with no flag and that request requesting or in progress, isUpdating becomes true,
    // so the map locks and progress shows.
    if (!isUpdating && parkingModel.hasVehicle()) {
      Vehicle vehicle = parkingModel.getVehicle();
      VehicleRequest request = parkingModel.repository.findRequest(vehicle, "location");
      if (request != null) {
        VehicleRequestState requestState = request.getRequestState();
        isUpdating = VehicleRequestState.isRequesting(requestState)
          || VehicleRequestState.isInProgress(requestState);
      }
    }
    // A pending reverse geocode also locks the map, even with no location update running.
    if (isUpdating || parkingModel.preferences.getBoolean("reverse-geocode-in-progress", false)) {
      view.disableMapTouch();
      view.showProgress();
    } else {
      view.hideProgress();
      view.enableMapTouch();
    }
  }

  /**
   * Implemented by ParkingFragment. Besides widgets, it covers map forwarding, permission checks
   * and the two map setup hooks.
   */
  public interface ParkingView {
    void hideMyLocation();

    void showMyLocation();

    void showClearButton();

    void showLocateButton();

    void showLocateInfoButton();

    void showError705();

    void disableMapTouch();

    void enableMapTouch();

    void showMarker(double latitude, double longitude);

    void clearMarkers();

    void resetButtons();

    void moveMapTo(double latitude, double longitude);

    void showLocationError();

    void showTimeoutError();

    void showBottomHeader(String string, String string2);

    void showMiddleHeader(String string, String string2);

    void showTopHeaderText(String string);

    void showSingleLineHeader(String text);

    void showProgress();

    void hideProgress();

    void setUpMap();

    void setUpGoogleMap();

    void showPermissionDialog();

    boolean shouldShowRequestPermissionRationale(String permission);

    void requestPermission(String permission);

    boolean hasPermission(String permission);

    void showNavigateButton();

    void hideNavigateButton();

    void savePhoto();
  }
}
