/*
 * Turns map lifecycle, gesture and tap events into presenter calls. NavFragment.setupViews gives
 * the same instance to the map service and the map view. When the map is created, the presenter
 * refreshes and, if requested, starts a nearby charging-station search. On render, the location,
 * results or selected POI are restored, or a location is requested when none exists. Gestures
 * dismiss the keyboard and preview. A tapped annotation sets the presenter's isNavigating flag,
 * which the next mapWasTappedAtLocation reads and clears.
 */
package unnamed;

import android.location.Location;

import com.gm.gemini.location.ui.fullscreen.MapViewLayout;
import com.telenav.mapkit.Annotation;
import com.telenav.mapkit.MapView;
import com.telenav.mapkit.MapViewEventListener;
import com.telenav.mapkit.Popup;

final class NavMapEventListener implements MapViewEventListener
{
    final NavFragment navFragment;

    NavMapEventListener(NavFragment navFragment)
    {
        this.navFragment = navFragment;
    }

    @Override
    public final void mapLoadStatusChanged(MapViewEventListener.MapLoadStatus mapLoadStatus)
    {
        switch (mapLoadStatus)
        {
            case Created:
                SearchPresenter searchPresenter = navFragment.presenter;
                // The stale flag also makes a later NavFragment.onStart refresh again while it
                // remains set.
                searchPresenter.isStale = true;
                searchPresenter.refresh();

                // To enable charging stations
                if (navFragment.hasChargeStationsArgument()) {
                    // Charge-station searching starts only once the map exists, when the
                    // fragment's arguments ask for it.
                    navFragment.presenter.requestNearbyLocation();
                }
                navFragment.mapView.onMapCreated();
                return;

            case Rendered:
                getClass().getName();
                SearchPresenter presenter = navFragment.presenter;
                if (presenter.hasLocation()) {
                    presenter.view.addLocationAnnotation(presenter.currentLocation);
                }
                if (presenter.hasSuggestions())
                {
                    presenter.showResults(presenter.pois);
                }
                if (presenter.hasPoi()) {
                    // The selected POI is shown 400 ms later through the presenter's handler
                    // rather than immediately.
                    presenter.handler.postDelayed(new ShowPoiTask(presenter), 400L);
                }
                // A new location is requested only when there is no location, no suggestions and
                // no POI to restore.
                if ((!presenter.hasLocation()) && (!presenter.hasSuggestions()) && (!presenter.hasPoi())) {
                    presenter.requestLocation();
                }
                navFragment.mapView.setTouchMode(MapView.TouchMode.PAN_AND_ZOOM);
                break;

            default:
                break;
        }
    }

    @Override
    public final void mapIsPanning() {

        navFragment.dismissKeyboardAndPreview();
        SearchPresenter presenter = navFragment.presenter;
        // The query is read before clearSearch runs, for the comparison below.
        String searchQuery = navFragment.searchView.getSearchQueryString();
        presenter.view.clearSearch();
        if ((presenter.hasRoute())) {
            presenter.currentRoute.mapMoved = true;
        }

        presenter.updateNavButton();
        // The route view is refreshed unless the current route's non-empty search text equals the
        // query that was in the search box.
        if(!(presenter.hasRoute() && SearchPresenter.hasText(presenter.currentRoute.searchText)
                && presenter.currentRoute.searchText.equals(searchQuery))) {
            presenter.updateRouteView();
        }
    }

    @Override
    public final void mapIsZooming() {
        navFragment.dismissKeyboardAndPreview();
    }

    @Override
    public final void mapDidZoom(float zoomLevel) {

        navFragment.dismissKeyboardAndPreview();
    }

    @Override
    public final boolean mapWasTappedAtLocation(Location location, boolean isDoubleTap) {
        if(isDoubleTap) {
            navFragment.dismissKeyboardAndPreview();
        }

        SearchPresenter presenter = navFragment.presenter;
        // A preceding annotation tap suppresses one dismissal here, and the flag is reset for the
        // next tap.
        if((!presenter.isNavigating)) {
            presenter.view.dismissKeyboardAndPreview();
        }
        presenter.isNavigating = false;
        return false;
    }

    @Override
    public final Popup trafficIncidentTappedAtCrossStreet(String updateTime, String description) {
        return null;
    }

    @Override
    public final void connectivityStatusChanged(MapViewEventListener.ConnectivityStatus
                                                    connectivityStatus) {
        connectivityStatus.name();
        // Status handling runs on the UI thread through NavFragment's static bridge and is skipped
        // when the fragment is detached.
        NavFragment.postToUiThread(navFragment, new ConnectivityStatusRunnable(this, connectivityStatus));
    }

    @Override
    public final Popup annotationWasTapped(Annotation annotation) {

        SearchPresenter presenter = navFragment.presenter;
        presenter.view.dismissKeyboardAndPreview();
        presenter.isNavigating = true;
        MapViewLayout mapView = navFragment.mapView;
        MapView mapView1 = mapView.mapView;
        // Centres on the annotation and stores the new popup on the map layout before returning
        // it.
        mapView1.lookAt(annotation.getLocation());
        mapView.popup = mapView.createPopup(annotation);
        return mapView.popup;
    }
}
