/*
 * Hosts the parking screen and implements ParkingView, so ParkingPresenter can drive its headers,
 * buttons, markers, dialogs and progress. onCreateView injects dependencies and sets
 * presenter.view. It then inflates a Telenav or a Google layout, depending on whether the vehicle
 * can locate itself. onViewCreated builds the matching map backend, and the presenter's map
 * commands are forwarded to it. onStart registers the presenter on the event bus and may start a
 * phone location update, and onStop undoes both. The photo uri and whether the photo block is open
 * are kept in the saved state bundle.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.gm.gemini.plugin_common_resources.InfoBlockThreeLineHeader;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;
import com.gm.plugin.parking.ui.fullscreen.buttons.ParkingButtonsContainer;
import com.telenav.mapkit.Annotation;
import com.telenav.mapkit.MapService;
import com.telenav.mapkit.MapView;
import com.telenav.mapkit.MapViewEventListener;
import com.telenav.mapkit.Popup;
import android.support.v4.content.ContextCompat;

public class ParkingFragment extends Fragment implements BackPressHandler,
  InfoBlockButtonTextListener, ParkingPresenter.ParkingView, MapViewEventListener, TakePhotoCallback {
  private ParkingButtonsContainer buttonsContainer;
  private InfoBlockThreeLineHeader headerBlock;
  /**
   * Injected in onCreateView; onViewCreated, onStart and onStop read its fields directly, so it
   * must be set before they run.
   */
  public ParkingPresenter presenter;
  /**
   * Assigned by setUpMap or setUpGoogleMap during onViewCreated; onResume and onPause call it
   * directly, so one of them must have run first.
   */
  private ParkingMapPresenter mapPresenter;
  private InfoBlockButtonContainer infoBlockButtons;
  private ImageView transparentImage;
  ScrollView scrollView;
  private ImageView myLocationImage;
  public PhotoCapture photoCapture;
  private PhotoInfoBlockController photoInfoBlock;
  /**
   * Uri returned by PhotoCapture.takePhoto, held until the camera result arrives and kept across
   * recreation under "photo-uri".
   */
  private String photoUri;
  /**
   * Set once savePhoto expands the photo block and cleared on back press; restored from the bundle
   * so onViewCreated can reopen the block.
   */
  private boolean photoInfoBlockOpen = false;
  /**
   * Only created for the Google layout in onCreateView; setUpGoogleMap depends on it.
   */
  private GoogleMapFragment googleMapFragment;
  /**
   * Depends on the backend: the locate-vehicle text with Telenav, the set-location text with
   * Google. The clear label is the same for both.
   */
  private String locateLabel;
  private String clearLabel;
  public NavBar progressDialogs;
  public ParkingDialogs dialogs;
  public ParkingModel parkingModel;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MessengerAnalytics.trackScreen(R.string.analytics_screen_view_parking);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    buttonsContainer = (ParkingButtonsContainer)view.findViewById(R.id.parkingButtonsContainer);
    headerBlock = (InfoBlockThreeLineHeader)view.findViewById(R.id.info_block_header);
    transparentImage = (ImageView)view.findViewById(R.id.transparent_image);
    scrollView = (ScrollView)view.findViewById(R.id.footerScrollView);
    myLocationImage = (ImageView)view.findViewById(R.id.imgMyLocation);
    infoBlockButtons = (VerticalInfoBlockButtons)view.findViewById(R.id.locationAndDirectionsButtons);

    // Lets the buttons container scroll any of its children into view inside the footer scroll
    // view.
    ScrollToViewListener child = new ParkingScrollToListener(this);
    buttonsContainer.setScroller(child);

    // Touches on the transparent overlay image go to a TouchListener bound to the footer scroll
    // view.
    transparentImage.setOnTouchListener(new TouchListener(scrollView));

    // The Telenav map is used when the vehicle can report its own location
    if (presenter.parkingModel.supportsVehicleLocate()) {
      presenter.view.setUpMap();
    } else {
      presenter.view.setUpGoogleMap();
    }

    // Must come after the setup call above, which chooses locateLabel; the navigate button is
    // added after it.
    addInfoBlockButton(locateLabel);
    addInfoBlockButton(getString(R.string.navigation_label_navigate));

    myLocationImage.setOnClickListener(new LocateClickListener(this));

    photoInfoBlock = buttonsContainer.getPhotoInfoBlock();
    photoInfoBlock.setTakePhotoInterface(this);
    // After recreation, the block reopens only if it was open before and the model still holds a
    // photo uri.
    if (photoInfoBlockOpen && parkingModel.getPhotoUri() != null) {
      buttonsContainer.openPhotoInfoBlock();
    }

    // The middle and bottom header lines share one selection callback, built with the copy-address
    // label and the presenter.
    TextSelectionCallback textSelectionCallback = new TextSelectionCallback(getString(R.string.parking_label_button_copy_address), presenter);
    headerBlock.setHeaderMiddleTextSelectionCallback(textSelectionCallback);
    headerBlock.setHeaderBottomTextSelectionCallback(textSelectionCallback);
  }

  @Override public final void setUpMap() {
    // The application is cast to AppComponent2 to get the client id and secret that the Telenav
    // MapService needs.
    AppComponent2 instance = (AppComponent2)getActivity().getApplication();
    MapView map = (MapView)getActivity().findViewById(R.id.map);
    mapPresenter = new TelenavParkingMapPresenter(map);
    // Load events from the map come back to mapLoadStatusChanged, which hides traffic and later
    // redraws.
    map.setMapListener(this);

    ClientConfig config = instance.clientConfig();
    MapService.provideApiKeyAndSecret(config.getClientId(), config.getClientSecret(), this);
    locateLabel = getString(R.string.navigation_label_locate_vehicle);
    clearLabel =  getString(R.string.parking_button_label_clear_location);
  }

  @Override public final void setUpGoogleMap() {
    // The presenter is the MapReadyListener, so it redraws as soon as the Google map is delivered.
    mapPresenter = new GoogleMapParkingPresenter(presenter);
    // The cast holds because mapPresenter was assigned a GoogleMapParkingPresenter on the line
    // above.
    googleMapFragment.getMapAsync((GoogleMapParkingPresenter)mapPresenter);
    locateLabel = getString(R.string.parking_label_button_set_location);
    clearLabel =  getString(R.string.parking_button_label_clear_location);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Any outcome other than RESULT_OK, such as a cancelled capture, only resets the
    // buttons.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      // A successful result saves the photo and returns before the buttons are reset.
      presenter.view.savePhoto();
      return;
    }
    presenter.view.resetButtons();
  }

  @Override public final void resetButtons() {
    buttonsContainer.resetButtons();
  }

  @Override public boolean onBackPressed() {
    // Clearing the flag keeps a later recreation from reopening the photo block; returning false
    // leaves the back press to the caller.
    photoInfoBlockOpen = false;
    return false;
  }

  @Override public final void savePhoto() {
    PhotoInfoBlockPresenter photoPresenter = photoInfoBlock.presenter;
    // With a uri, it is handed to the photo presenter, persisted, and shown with refreshed
    // buttons. With a null uri these steps are skipped, but the block still expands and is marked
    // open.
    if (photoUri != null) {
      MessengerAnalytics.trackEvent(R.string.analytics_parking_save_photo);
      photoPresenter.photoUri = photoUri;
      photoPresenter.photoStorage.savePhotoUri(photoUri);
      photoPresenter.refreshButtons();
      photoPresenter.view.setLaunchButtonText(photoPresenter.launchButtonText);
      photoPresenter.view.showPhoto(photoUri);
    }
    photoInfoBlock.infoBlock.expand();
    photoInfoBlockOpen = true;
  }

  @Override public final void capturePhotoUri() {
    // The uri is kept for onActivityResult and saved in the bundle in case the fragment is
    // recreated while the camera is open.
    photoUri = PhotoCapture.takePhoto(this);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("photo-uri", photoUri);
    outState.putBoolean("photo-info-block-open", photoInfoBlockOpen);
  }

  @Override public void onStart() {
    super.onStart();
    ParkingPresenter presenter = this.presenter;
    // EventBus rejects a second registration of the same subscriber, so the check lets onStart run
    // again safely.
    if (!presenter.eventBus.isRegistered(presenter)) {
      presenter.eventBus.register(presenter);
    }
    presenter.view.showLocateInfoButton();
    if (presenter.hasLocationPermission() && presenter.isLocationServiceEnabled()) {
      presenter.parkingLocation = presenter.parkingModel.getParkingLocation();
      // A stored location without coordinates starts a phone location update. The preference flag
      // makes updateView lock the map and show progress until the update ends.
      if (presenter.parkingLocation != null && !presenter.parkingLocation.hasLatitudeAndLongitude()) {
        ParkingModel model = presenter.parkingModel;
        model.preferences.putBoolean("location-update-in-progress", true);
        model.locationHelper.requestLocationUpdate(model);
      }
      presenter.updateView();
    }
  }

  @Override public void onResume() {
    super.onResume();
    mapPresenter.resume();
  }

  @Override public void onPause() {
    super.onPause();
    mapPresenter.pause();
  }

  @Override public void onStop() {
    // Progress is hidden before the presenter stops receiving the events that would otherwise
    // clear it.
    progressDialogs.hideProgress();
    ParkingPresenter presenter = this.presenter;
    if (presenter.eventBus.isRegistered(presenter)) {
      presenter.eventBus.unregister(presenter);
    }
    ParkingModel model = presenter.parkingModel;
    // Stopping updates and clearing the flag together keep the next redraw from showing progress
    // for an update that no longer runs.
    model.locationHelper.locationClient.stopUpdates();
    model.preferences.putBoolean("location-update-in-progress", false);
    super.onStop();
  }

  @Override public final void showProgress() {
    progressDialogs.showProgress(R.string.global_dynamic_text_please_wait);
  }

  @Override public final void hideProgress() {
    progressDialogs.hideProgress();
  }

  @Override public final void showLocationError() {
    DialogBuilder.showLocationServicesDialog(dialogs.context, dialogs.locationServicesMessage, DialogBuilder.noOpListener);
  }

  @Override public final void showTimeoutError() {
    String message = dialogs.context.getString(R.string.global_dialog_error_request_timeout);
    DialogBuilder.createPositiveDialog(dialogs.context, message, dialogs.context.getString(R.string.global_dialog_ok)).show();
  }

  @Override public final void showSingleLineHeader(String text) {
    // Hides all three rows of the three-line header and shows the single-line row instead.
    headerBlock.headerTop.setVisibility(View.GONE);
    headerBlock.headerMiddle.setVisibility(View.GONE);
    headerBlock.headerBottom.setVisibility(View.GONE);
    headerBlock.singleLineHeader.setVisibility(View.VISIBLE);
    headerBlock.setSingleLineHeaderText(text);
  }

  @Override public final void showTopHeaderText(String text) {
    headerBlock.showThreeLineHeader();
    headerBlock.setHeaderTopText(text);
  }

  @Override public final void showMiddleHeader(String text, String contentDescription) {
    headerBlock.showThreeLineHeader();
    InfoBlockThreeLineHeader.setTextAndDescription(headerBlock.headerMiddle, text, contentDescription);
  }

  @Override public final void showBottomHeader(String text, String contentDescription) {
    headerBlock.showThreeLineHeader();
    InfoBlockThreeLineHeader.setTextAndDescription(headerBlock.headerBottom, text, contentDescription);
  }

  @Override public final void showClearButton() {
    // Both methods set the same button, with clear and locate passed in opposite order;
    // infoBlockButtonClicked treats either label as the toggle.
    infoBlockButtons.setButtonText(clearLabel, locateLabel);
  }

  @Override public final void showLocateButton() {
    infoBlockButtons.setButtonText(locateLabel, clearLabel);
  }

  @Override public final void showLocateInfoButton() {
    showInfoBlockButton(locateLabel);
  }

  @Override public final void showError705() {
    String message = dialogs.context.getString(R.string.label_error_705_2);
    DialogBuilder.createPositiveDialog(dialogs.context, message, dialogs.context.getString(R.string.global_dialog_ok)).show();
  }

  @Override public final void showPermissionDialog() {
    DialogBuilder.showLocationPermissionDialog(dialogs.context, new PermissionDialogListener(dialogs));
  }

  @Override public final void hideMyLocation() {
    // The presenter can redraw before onViewCreated has found this image, so a null view is
    // skipped.
    if (myLocationImage == null) {
      return;
    }

    myLocationImage.setVisibility(View.GONE);
  }

  @Override public final void showMyLocation() {
    if (myLocationImage == null) {
      return;
    }

    myLocationImage.setVisibility(View.VISIBLE);
  }

  @Override public final void disableMapTouch() {
    // Until a setup method has created the map presenter, map commands from ParkingPresenter are
    // dropped.
    if (mapPresenter == null) {
      return;
    }

    mapPresenter.disableMapTouch();
  }

  @Override public final void enableMapTouch() {
    if (mapPresenter == null) {
      return;
    }

    mapPresenter.enableMapTouch();
  }

  @Override public final void showMarker(double latitude, double longitude) {
    if (mapPresenter == null) {
      return;
    }
    mapPresenter.showMarker(latitude, longitude);
  }

  @Override public final void moveMapTo(double latitude, double longitude) {
    if (mapPresenter == null) {
      return;
    }

    mapPresenter.moveMapTo(latitude, longitude);
  }

  @Override public final void clearMarkers() {
    if (mapPresenter == null) {
      return;
    }

    mapPresenter.clearMarkers();
  }

  @Override public void mapLoadStatusChanged(MapLoadStatus status) {
    switch (status) {
    case Created:
      // Only the Telenav backend acts on this; the Google presenter's hideTraffic is empty.
      mapPresenter.hideTraffic();
      break;
    case Rendered:
      // updateView touches views, so the redraw for the Rendered event is posted to the UI thread.
      getActivity().runOnUiThread(new Runnable() {
        @Override public void run() {
          presenter.updateView();
        }
      });
      break;
    default:
      break;
    }
  }

  /**
   * The remaining map events are ignored.
   */
  @Override public void connectivityStatusChanged(ConnectivityStatus status) {
  }

  @Override public Popup annotationWasTapped(Annotation annotation) {
    return null;
  }

  @Override public Popup trafficIncidentTappedAtCrossStreet(String crossStreet, String incident) {
    return null;
  }

  @Override
  public boolean mapWasTappedAtLocation(Location location, boolean coordinatesOnly) {
    return false;
  }

  @Override public void mapDidZoom(float zoom) {
  }

  @Override public void mapIsPanning() {
  }

  @Override public void mapIsZooming() {
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                String permissions[], int[] grantResults) {
    ParkingPresenter presenter = this.presenter;
    // Only a single fine-location result with request code 1, the code requestPermission uses,
    // restarts the toggle once granted.
    if (permissions.length == 1) {
      if ("android.permission.ACCESS_FINE_LOCATION".equals(permissions[0])) {
        // A value of 0 is PackageManager.PERMISSION_GRANTED.
        boolean granted = grantResults[0] == 0;
        if (requestCode == 1 && granted) {
          // The flag tells the next BoolFlag event to fall back to the phone's location if that
          // event reports false.
          presenter.locationRequested = true;
          presenter.toggleParkingLocation();
        }
      }
    }
  }

  @Override public final boolean hasPermission(String permission) {
    return ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
  }

  @Override public final void requestPermission(String permission) {
    requestPermissions(new String[] { permission }, 1);
  }

  @Override public final void showNavigateButton() {
    showInfoBlockButton(getString(R.string.navigation_label_navigate));
  }

  @Override public final void hideNavigateButton() {
    infoBlockButtons.setButtonVisible(getString(R.string.navigation_label_navigate), false);
  }

  private void addInfoBlockButton(String label) {
    infoBlockButtons.setVisibility(View.VISIBLE);
    // Shows the button row and appends one text button, whose clicks come back to
    // infoBlockButtonClicked.
    infoBlockButtons.addTextButtons(this, new String[] { label });
  }

  private void showInfoBlockButton(String label) {
    infoBlockButtons.setButtonVisible(label, true);
  }

  @Override public void infoBlockButtonClicked(String label) {
    // Buttons are matched by their text. Both the locate and clear labels run the toggle, and the
    // toggle itself decides whether to clear or set.
    if (label.equals(locateLabel) || label.equals(clearLabel)) {
      presenter.toggleParkingLocation();
    } else if (label.equals(getString(R.string.navigation_label_navigate))) {
      ParkingPresenter presenter = this.presenter;
      presenter.parkingLocation = presenter.parkingModel.getParkingLocation();
      // Walking directions open only when coordinates are stored; otherwise the click does
      // nothing.
      if (presenter.parkingLocation != null && presenter.parkingLocation.hasLatitudeAndLongitude()) {
        double latitude = presenter.parkingLocation.getLatitude();
        double longitude = presenter.parkingLocation.getLongitude();
        presenter.clipboard.openNativeMapWithWalkingDirections(latitude, longitude);
      }
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    // Injection must come before the view is assigned and before anything else reads presenter.
    ParkingComponentFactory.getParkingComponent().inject(this);
    presenter.view = this;
    View view;

    // Photo state is restored here because onViewCreated, which runs next, reads
    // photoInfoBlockOpen.
    if (savedInstanceState != null) {
      photoUri = savedInstanceState.getString("photo-uri");
      photoInfoBlockOpen = savedInstanceState.getBoolean("photo-info-block-open");
    }

    // This is the same test onViewCreated uses, so the inflated layout always matches the map
    // backend set up there.
    if (presenter.parkingModel.supportsVehicleLocate()) {
      view = inflater.inflate(R.layout.fragment_parking_telenav, container, false);
    } else {
      view = inflater.inflate(R.layout.fragment_parking, container, false);
      googleMapFragment =
        (GoogleMapFragment)getChildFragmentManager().findFragmentByTag("parking-google-map");
      if (googleMapFragment == null) {
        googleMapFragment = new GoogleMapFragment();
        getChildFragmentManager().beginTransaction().add(R.id.map, googleMapFragment, "parking-google-map").commit();
      }
    }

    return view;
  }
}
