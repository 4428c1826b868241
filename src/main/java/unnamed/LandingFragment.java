/*
 * Hosts the vehicle locate home screen, a map plus two action buttons, driven by LandingPresenter
 * through the LandingView interface. Dependencies are injected in onCreate, the map is set up in
 * onViewCreated with a MapLoadListener, and that listener moves the camera once the map reports it
 * was created. Lifecycle callbacks forward resume and pause to the map view, reload the vehicle
 * location on restarts, stop the location source and hide the spinner on stop, and cancel the
 * presenter's subscriptions on destroy.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.location.ui.fullscreen.MapViewLayout;
import com.telenav.mapkit.MapService;

public class LandingFragment extends Fragment implements LandingPresenter.LandingView
{
    public LandingPresenter presenter;
    public ClientConfig credentials;
    MapViewLayout mapLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter and credentials are not assigned anywhere else in this class, so injection
        // must run before they are used here and in onViewCreated.
        FamilyLinkCardProvider.getInstance().inject(this);
        this.presenter.view = this;
        this.presenter.wasPaused = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_landing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mapLayout = (MapViewLayout) view.findViewById(R.id.map_view_layout);
        MapLoadListener locateVehicleMapViewEventListener = new MapLoadListener(this);
        // The same listener goes to both the layout and the map service key call, so it receives
        // the status change that triggers the first camera move.
        this.mapLayout.initialize(locateVehicleMapViewEventListener, null);
        MapService.provideApiKeyAndSecret(this.credentials.getClientId(), this.credentials.getClientSecret(), locateVehicleMapViewEventListener);
        // showButtons calls back into addButtons, which finds the container through getView();
        // that works here because the view already exists.
        this.presenter.showButtons();
        LandingPresenter landingPresenter = this.presenter;
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_vehicle_locate_homescreen);
        landingPresenter.view.setDescription(landingPresenter.resources.getString(R.string.accessibility_label_map) + ". " + landingPresenter.resources.getString(R.string.accessibility_label_display_vehicle_location));
    }

    @Override
    public void onStart() {
        super.onStart();
        LandingPresenter landingPresenter = this.presenter;
        // The first start after onCreate skips the reload
        if (!landingPresenter.wasPaused) {
            landingPresenter.loadVehicleLocation();
        }
        // Cleared here and never set again, so every onStart after an onStop, such as returning
        // from another screen, calls loadVehicleLocation.
        landingPresenter.wasPaused = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mapLayout is only assigned in onViewCreated, so the null check covers calls made before
        // a view was created.
        if (this.mapLayout != null) {
            this.mapLayout.mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mapLayout != null) {
            this.mapLayout.mapView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LandingPresenter landingPresenter = this.presenter;
        // analytics is the VehicleLocationPresenter whose state stream feeds
        // VehicleLocationAction; it is stopped and the spinner hidden while the screen is not
        // visible.
        landingPresenter.analytics.stop();
        landingPresenter.loadingIndicator.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // RxJava's CompositeSubscription unsubscribes anything added after this call right away,
        // so work started later through this presenter does not run on.
        this.presenter.subscriptions.unsubscribe();
    }

    @Override
    public final void moveToLocation(Location location) {
        this.mapLayout.moveToLocation(location);
    }

    @Override
    public final void moveToLocation(Location location, float zoom) {
        this.mapLayout.moveToLocation(location, zoom);
    }

    @Override
    public final void addButtons(int... buttonIds) {
        ((InfoBlockButtonContainer) getView().findViewById(R.id.buttons)).addActionButtons(this.presenter, buttonIds);
    }

    @Override
    public final void setDescription(String description) {
        this.mapLayout.setContentDescription(description);
    }
}
