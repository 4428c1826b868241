/*
 * Runs the vehicle locate home screen for a LandingView: it places the two action buttons, moves
 * the map to the stored zoom info or to locations from the location state stream, and reacts to
 * button taps. Finding the vehicle starts the location source and subscribes VehicleLocationAction
 * to its states; managing notifications loads contacts and then locations before navigating. All
 * subscriptions share one CompositeSubscription that the fragment unsubscribes on destroy.
 */
package unnamed;

import rx.subscriptions.CompositeSubscription;
import android.location.Location;

import com.gm.gemini.model.ZoomInfo;
import rx.functions.Action0;

public final class LandingPresenter implements InfoBlockButtonIndexListener
{
    /**
     * True from onCreate until the first onStart, which then skips the reload.
     */
    boolean wasPaused;
    LandingView view;
    final Navigator navigator;
    final VehicleLocationPresenter analytics;
    CompositeSubscription subscriptions = new CompositeSubscription();
    final NavBar loadingIndicator;
    final StringResolver resources;
    private final FamilyLinkCommands zoomProvider;
    private final ZoomInfoRegistry vehicleLocationProvider;
    /**
     * Button ids are string resource ids that act as both label and identifier, so the comparisons
     * in infoBlockButtonClicked match the values passed to addButtons.
     */
    protected static final int findVehicleButtonId = R.string.vehicle_locate_homescreen_button_find_vehicle;
    protected static final int manageNotificationsButtonId = R.string.vehicle_locate_homescreen_button_manage_notifications;

    public LandingPresenter(ZoomInfoRegistry vehicleNotifierProvider, Navigator navigator, VehicleLocationPresenter vehicleLocationModel, NavBar navBar, StringResolver resources, FamilyLinkCommands zoomProvider)
    {
        this.vehicleLocationProvider = vehicleNotifierProvider;
        this.navigator = navigator;
        this.analytics = vehicleLocationModel;
        this.loadingIndicator = navBar;
        this.resources = resources;
        this.zoomProvider = zoomProvider;
    }

    final void updateMapLocation() {
        ZoomInfo lastLocation = vehicleLocationProvider.getZoomInfo();
        // Used both when the map is created and as a fallback when a state carries no location;
        // the camera takes the stored zoom level too.
        view.moveToLocation(lastLocation.getLocation(), lastLocation.zoomLevel);
    }

    public final void showButtons() {
        view.addButtons(findVehicleButtonId, manageNotificationsButtonId);
    }

    @Override
    public final void infoBlockButtonClicked(int buttonId) {
        if (buttonId == findVehicleButtonId) {
            loadVehicleLocation();
            analytics.refresh();
            MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_tap_find_my_vehicle);
        } else if (buttonId == manageNotificationsButtonId) {
            // andThen starts getLocations only after getContacts completes; the spinner shows on
            // subscribe and is hidden on completion or error, and navigation happens only on
            // completion.
            this.subscriptions.add(zoomProvider.getContacts().andThen(zoomProvider.getLocations()).doOnSubscribe(new LoadingStartedAction(this)).doOnTerminate((Action0) loadingIndicator::hideLoading).subscribe(new ManageNotificationsAction(this), new ManageNotificationsErrorAction(this)));
            MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_tap_manage_notifications);
        }
    }

    final void loadVehicleLocation() {
        this.analytics.start();
        // Each call adds a subscription that stays in the composite until the fragment's
        // onDestroy.
        this.subscriptions.add(this.analytics.stateSubject.asObservable().subscribe(new VehicleLocationAction(this)));
    }

    public interface LandingView
    {
        void moveToLocation(Location location);

        void moveToLocation(Location location, float zoom);

        void setDescription(String description);

        void addButtons(int... buttonIds);
    }
}
