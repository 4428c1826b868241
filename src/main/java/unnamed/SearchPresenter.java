/*
 * Coordinates the navigation search screen. Typed text goes through loadSuggestions to the
 * SuggestionLoader, which reports back via showSuggestions. A chosen query becomes a RouteQuery
 * for startRoute, which records recent searches and calls the search service with a "lat,lon"
 * string. onSearchResponse filters the results, and showResults picks a layout by result count.
 * Locations come from LocationTracker through one of two callbacks installed by
 * setLocationListener, and only in map mode. The shared state in currentRoute, pois, selectedPoi
 * and currentLocation is reset by clearState and by accepting the dialog. view must be assigned
 * before most methods run.
 */
package unnamed;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.gm.gemini.model.RecentNavItem;
import com.gm.gemini.model.ZoomInfo;
import com.gm.onstar.telenav.pojo.POI;
import com.gm.onstar.telenav.pojo.SearchResponse;
import com.gm.onstar.telenav.pojo.SuggestionResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import rx.Subscription;

/**
 * Presenter for the navigation search view.
 */
public final class SearchPresenter implements SearchCallback, SuggestionListener
{
    boolean isVoiceSearch;
    boolean isNavigating;
    /**
     * When false, location requests are ignored and searches use the default location for the
     * locale's country instead of the tracker.
     */
    boolean isMapMode;
    boolean isPaused;
    boolean isLoading;
    final LocationTracker locationProvider;
    /**
     * Holds the last filtered search results; clearState sets it to null, which is why
     * hasSuggestions checks for null.
     */
    List<POI> pois;
    String query;
    /**
     * The route last sent by startRoute while online; null after clearState.
     */
    RouteQuery currentRoute;
    /**
     * Read and then cleared by ShowPoiTask, so a selected POI is shown at most once.
     */
    POI selectedPoi;
    /**
     * Set by locationListener and cleared when the subscription dialog is accepted.
     */
    Location currentLocation;
    final Navigator navigator;
    final AccessibilityAnnouncer settings;
    final PoiSearcher poiSearcher;
    private final StringResolver resources;
    final ElectrifiedPropulsionChecker eventLogger;
    final LocationSupportedCondition mapController;
    final VehicleLocationPresenter sessionManager;
    final IntentHelper phoneCaller;
    /**
     * Created by subscribeUpdates and kept so the state stream can be unsubscribed.
     */
    Subscription subscription;

    boolean isStale;
    Handler handler;
    SearchView2 view;
    private final TelenavSearchService searchService;
    private final AccountManager recentStore;
    private final ZoomInfoRegistry zoomProvider;
    private final LoginState loginState;
    private final LocaleResolver2 sessionIdProvider;
    private final SuggestionLoader searchController;
    final DialogHelper navBarController;

    /**
     * Handles taps in the recent-items list that showRecentItems installs.
     */
    private RecentNavAdapter.RecentNavListener recentItemsListener =
            new RecentNavAdapter.RecentNavListener()
            {
                @Override
                public final void onContactsClicked()
                {
                    SearchPresenter.this.view.hideSuggestions();
                    SearchPresenter.this.view.clearSearchInput();
                    SearchPresenter.this.view.requestContactsPermission();
                    SearchPresenter.this.clearState();
                }

                @Override
                public final void onChargeStationsClicked()
                {
                    SearchPresenter.this.requestNearbyLocation();
                }

                @Override
                public final void onPoiTextClicked(String voiceCommand, String text, POI poi)
                {
                    SearchPresenter.this.setQueryText(voiceCommand, text);
                    SearchPresenter.this.view.hideSuggestions();
                    SearchPresenter.this.view.showPoiListOnMap(Collections.singletonList(poi));
                    SearchPresenter.this.clearState();
                }

                @Override
                public final void onPoiSendClicked(POI poi)
                {
                    SearchPresenter.this.view.showPoiDetail(poi);
                }

                @Override
                public final void onQuerySelected(SuggestionResponse.Results results)
                {
                    SearchPresenter.this.view.hideSuggestions();
                    SearchPresenter.this.view.setQueryWithCursorLeft(results.label);
                    // The suggestion's label is non-null, so startRoute saves it as a recent
                    // search; the type is NONE.
                    SearchPresenter.this.startRoute(new RouteQuery(results.label,
                            results.query, SearchType.NONE));
                }
            };

    /**
     * Stores and shows each location received; when none arrives, the map falls back to the zoom
     * registry's default location.
     */
    private LocationTracker.LocationCallback locationListener =
            new LocationTracker.LocationCallback()
            {
                @Override
                public final void onLocationReceived(Location location)
                {
                    SearchPresenter.this.currentLocation = location;
                    SearchPresenter.this.view.showUserLocation(SearchPresenter.this.currentLocation);
                }

                @Override
                public final void noLocationReceived()
                {
                    SearchPresenter.this.showDefaultLocation();
                }
            };

    /**
     * Ignores the location value itself; receiving one is only the trigger for the charge-station
     * search.
     */
    private LocationTracker.LocationCallback nearbyLocationListener =
            new LocationTracker.LocationCallback()
            {
                @Override
                public final void onLocationReceived(Location location)
                {
                    SearchPresenter.this.searchChargeStations();
                }

                @Override
                public final void noLocationReceived()
                {
                    SearchPresenter.this.showDefaultLocation();
                }
            };

    /**
     * Accepting the dialog resets the whole search: view, route, results, selected POI and
     * location.
     */
    private DialogHelper.Callback2 subscriptionCallback =
            new DialogHelper.Callback2()
            {
                @Override
                public final void onAccept()
                {
                    SearchPresenter.this.view.clearSearch();
                    SearchPresenter.this.clearState();
                    SearchPresenter.this.selectedPoi = null;
                    SearchPresenter.this.currentLocation = null;
                }
            };

    public SearchPresenter(TelenavSearchService searchService,
            LocationTracker locationProvider, AccountManager recentStore,
            Navigator navigator, ZoomInfoRegistry zoomProvider,
            LoginState loginState, AccessibilityAnnouncer settings,
            LocaleResolver2 sessionIdProvider, PoiSearcher poiSearcher,
            SuggestionLoader searchController, StringResolver resources,
            DialogHelper navBarController, ElectrifiedPropulsionChecker eventLogger,
            VehicleLocationPresenter sessionManager,
            LocationSupportedCondition mapController,
            IntentHelper phoneCaller)
    {
        this.searchService = searchService;
        this.locationProvider = locationProvider;
        this.recentStore = recentStore;
        this.navigator = navigator;
        this.zoomProvider = zoomProvider;
        this.loginState = loginState;
        this.settings = settings;
        this.sessionIdProvider = sessionIdProvider;
        this.poiSearcher = poiSearcher;
        this.searchController = searchController;
        this.resources = resources;
        this.navBarController = navBarController;
        this.eventLogger = eventLogger;
        this.mapController = mapController;
        this.sessionManager = sessionManager;
        this.phoneCaller = phoneCaller;
        // Registers this presenter as the suggestion listener and installs the dialog callback, so
        // both report back here from construction on.
        this.searchController.listener = this;
        this.navBarController.callback = this.subscriptionCallback;
        // Starts as an empty list rather than null, so hasSuggestions is false before any search.
        this.pois = new ArrayList<>();
        this.handler = new Handler(Looper.getMainLooper());
    }

    final void refresh()
    {
        // In map mode, searches charge stations only when the view still carries that argument;
        // otherwise the default location is shown.
        if (this.isMapMode)
        {
            openSearch();
            if (this.view.hasChargeStationsArgument()) {
                searchChargeStations();
            }
            return;
        }
        showDefaultLocation();
    }

    final boolean hasLocation()
    {
        return this.currentLocation != null;
    }

    final boolean hasSuggestions()
    {
        return (this.pois != null) && (!this.pois.isEmpty());
    }

    final boolean hasPoi()
    {
        return this.selectedPoi != null;
    }

    public final void openSearch()
    {
        this.view.dismissKeyboardAndPreview();
        requestLocation();
    }

    public final void requestLocation()
    {
        // Always passes true, so in map mode location updates always start.
        setLocationListener(this.locationListener, true);
    }

    public final void requestNearbyLocation()
    {
        // Updates start only when a location provider is enabled; otherwise nothing is
        // requested.
        setLocationListener(this.nearbyLocationListener, this.locationProvider.hasLocationProvider());
    }

    @Override
    public final void searchText(String query, String searchRegion)
    {
        // Offline, the alert is shown and no suggestion request is made.
        if (this.loginState.isNetworkConnected()) {
            TelenavSearchService searchService = this.searchService;
            SuggestionLoader searchController = this.searchController;
            searchService.suggest(query, new SuggestionResponseHandler(searchController),
                    getCurrentLocation(), searchRegion);
        } else {
            this.navBarController.showAlert();
        }
    }

    final void startRoute(RouteQuery route)
    {
        if (this.loginState.isNetworkConnected()) {
            // Only labelled routes are recorded, so searchChargeStations, which passes a null
            // label, never adds a recent search.
            if (route.label != null) {
                this.recentStore.addRecentSearch(route.label, route.query);
            }
            if (route.location == null) {
                // Uses the country code of the default locale, such as "US", to ask the tracker
                // for an update in map mode, or to pick that country's default location otherwise.
                String searchRegion = Locale.getDefault().getCountry();
                requestSearch(route.query, route.type, isMapMode
                        ? formatLocation(this.locationProvider.updateLocation(searchRegion))
                        : formatLocation(LocationTracker.defaultLocation(searchRegion)));
            } else {
                requestSearch(route.query, route.type, formatLocation(route.location));
            }
            // Recorded only after the request is sent and only while online; the offline branch
            // leaves the previous route unchanged.
            currentRoute = route;
        } else {
            this.navBarController.showAlert();
        }
    }

    final void subscribeUpdates()
    {
        this.sessionManager.start();
        // start runs before the subscription, and each emitted state is handled by a
        // LocationSubscriber bound to this presenter.
        this.subscription =
                this.sessionManager.stateSubject.asObservable().subscribe(new LocationSubscriber(this));
    }

    private void requestSearch(String query, SearchType searchType, String location)
    {
        String searchRegion = this.sessionIdProvider.getLocale();
        // Results come back through onSearchResponse or onSearchFailed on this presenter.
        searchService.search(query, this, location, searchRegion, searchType, "distance");
    }

    private static String formatLocation(Location location)
    {
        // For example, latitude 42.5 and longitude -83.25 give "42.5,-83.25"; a null location
        // gives an empty string.
        if (location != null) {
            return String.format("%s,%s", Double.valueOf(location.getLatitude()),
                    Double.valueOf(location.getLongitude()));
        }
        return "";
    }

    @Override
    public final void onSearchFailed()
    {
        showSearchFailure();
    }

    private void setLocationListener(LocationTracker.LocationCallback locationListener,
            boolean zero)
    {
        // Outside map mode nothing happens: no dialog and no updates.
        if (!this.isMapMode) {
            return;
        }
        // Only posts the GPS-disabled dialog; execution continues, so updates may still start
        // below.
        if (this.locationProvider.isLocationUnavailable()) {
            DialogHelper dialogHelper = this.navBarController;
            dialogHelper.postToUi(new GpsDisabledRunnable(dialogHelper));
        }
        if (zero) {
            // Replaces the previous callback, so only the most recently requested listener
            // receives locations.
            this.locationProvider.listener = locationListener;
            this.locationProvider.startUpdates(false);
        }
    }

    final String getCurrentLocation()
    {
        if (isMapMode) {
            // The last known location may be null, which yields an empty string.
            return formatLocation(this.locationProvider.lastLocation);
        }
        return formatLocation(LocationTracker.defaultLocation(Locale.getDefault().getCountry()));
    }

    final void showDefaultLocation()
    {
        ZoomInfo zoomInfo = this.zoomProvider.getZoomInfo();
        this.view.moveMapToLocationWithZoom(zoomInfo.getLocation(), zoomInfo.zoomLevel);
    }

    public final void searchChargeStations()
    {
        // The route passes a null label and type FUEL_TYPE. The argument is consumed at the end so
        // that a later refresh does not search again.
        loadSuggestions("Charge Station");
        view.hideSuggestions();
        view.clearSearchInput();
        view.setQueryWithCursorLeft(this.resources.getString(R.string.navigation_text_charge_stations));
        startRoute(new RouteQuery(null, "Charge Station", SearchType.FUEL_TYPE));
        view.consumeChargeStationsArgument();
    }

    final void showResults(List<POI> results)
    {
        int size = results.size();
        // Zero results show a message. One result goes on the map and list but the list is hidden,
        // and while navigating the map layout is updated. Two or more show the drawer with the
        // list while navigating, and otherwise expand the drawer.
        if (size == 0) {
            this.navBarController.showMessage(R.string.navigation_search_no_results);
            view.hideResultsList();
            return;
        }
        if (size == 1) {
            setResults(results);
            view.hideResultsList();
            if (this.isNavigating) {
                view.updateMapLayout();
                return;
            }
        }
        else
        {
            setResults(results);
            if (this.isNavigating) {
                view.showDrawerWithList();
                return;
            }
            view.expandDrawer();
        }
    }

    private void setResults(List<POI> results)
    {
        view.showPoiListOnMap(results);
        view.showPoiList(results);
    }

    private void showSearchFailure()
    {
        this.navBarController.showMessage(R.string.navigation_search_search_failure);
    }

    public final void setLoading(boolean loading)
    {
        if (loading) {
            view.showSuggestionsOnly();
            return;
        }
        view.clearPendingState();
    }

    public final void showRecentItems()
    {
        this.view.showRecentNavItems(this.recentStore.getRecentItems(), this.recentItemsListener);
    }

    final void setQueryText(String voiceCommand, String text)
    {
        // Examples: ("", "Cafe") gives "Cafe", ("find", "Cafe") gives "find Cafe", ("find", "")
        // gives "find", and ("Cafe", "Cafe Paris") gives "Cafe Paris". A null argument throws.
        if ((voiceCommand.isEmpty()) || (text.contains(voiceCommand))) {
            voiceCommand = text;
        } else if (!text.isEmpty()) {
            voiceCommand += " " + text;
        }
        this.view.setQuery(voiceCommand);
    }

    final void showEmptyState()
    {
        view.clearPendingState();
        navBarController.postToUi(new NoAddressRunnable(navBarController));
    }

    @Override
    public final void showSuggestions(SuggestionResponse suggestionResponse)
    {
        view.showSuggestions(suggestionResponse);
    }

    public final void loadSuggestions(String query)
    {
        this.query = query;
        // The query is stored even when empty, so retrySearch restores exactly what was last
        // loaded; null or empty shows recents instead of loading.
        if (Strings.isNullOrEmpty(query)) {
            this.view.showRecents();
            return;
        }
        SuggestionLoader searchController = this.searchController;
        // The loader's lifecycle is notified before each new suggestion task runs.
        searchController.lifecycle.onCreate();
        searchController.new SuggestionTask().execute(new String[] { query });
    }

    @Override
    public final void retrySearch()
    {
        this.view.setSearchCursor(this.query);
    }

    public final void clearState()
    {
        currentRoute = null;
        pois = null;
    }

    final void updateRouteView()
    {
        if (hasRoute())
        {
            // With a label and "originalQuery" in the query, the label is shown. Without
            // "originalQuery", "Charge Station" shows the localized text and any other query shows
            // as is. With "originalQuery" but no label, nothing changes.
            if (hasText(currentRoute.query))
            {
                boolean hasValidText = (hasText(currentRoute.label)) && (isOriginalQuery());
                if (hasValidText) {
                    view.setQueryWithCursorLeft(currentRoute.label);
                } else if ((!isOriginalQuery()) &&
                        (currentRoute.query.equals("Charge Station"))) {
                    view.setQueryWithCursorLeft(resources.getString(R.string.navigation_text_charge_stations));
                } else if (!isOriginalQuery()) {
                    view.setQueryWithCursorLeft(currentRoute.query);
                }
            }
        }
    }

    public final void updateNavButton()
    {
        // This local name shadows the field; the button depends only on the current route's action
        // flag.
        boolean isNavigating = (hasRoute()) && (currentRoute.hasRouteAction);
        if (isNavigating) {
            view.showSearchHereButton();
        } else {
            view.hideSearchHereButton();
        }
    }

    public final boolean hasRoute()
    {
        return currentRoute != null;
    }

    private boolean isOriginalQuery()
    {
        // A substring test, so any query that contains the marker counts.
        return currentRoute.query.contains("originalQuery");
    }

    static boolean hasText(String text)
    {
        return !StringUtils.isEmpty(text);
    }

    @Override
    public final void onSearchResponse(SearchResponse data)
    {
        if (data != null)
        {
            SearchResponseWrapper wrapper = new SearchResponseWrapper(data);
            // Only status code "12200" counts as success; any other code, like null data, reports
            // a search failure.
            if (wrapper.response.status.code.equals("12200"))
            {
                // Null results become an empty list, which leads to the no-results message in
                // showResults.
                List<POI> locations = wrapper.response.results != null ? wrapper.response.results : new ArrayList();

                // Drops null entries; the filtered view is copied into a new list, so pois does
                // not depend on the response's list.
                Collection list = Collections2.filter(locations, NonNullFilter.INSTANCE);

                pois = new ArrayList<>(list);
                showResults(pois);
                return;
            }
            showSearchFailure();
        }
        else
        {
            showSearchFailure();
        }
    }

    public interface SearchView2
    {
        void updateMapLayout();
        void requestLocationPermission();
        void dismissKeyboardAndPreview();
        void setupViews();
        void clearSearchFocus();
        void closePoiDetail();
        void showAlertDialog(int messageId, int leftButtonId, int rightButtonId);
        void showUserLocation(Location location);
        void moveMapToLocationWithZoom(Location location, float zoomLevel);
        void showPoi(POI poi);
        void showSuggestions(SuggestionResponse suggestionResponse);
        void setSearchCursor(String searchCursor);
        void showPoiListOnMap(List<POI> pois);
        void showRecentNavItems(List<RecentNavItem> items, RecentNavAdapter.RecentNavListener listener);
        void setLocateVehicleEnabled(boolean enabled);
        void showLocationSettingsDialog();
        void moveMapToLocation(Location location);
        void showPoiDetail(POI poi);
        void setQueryWithCursorLeft(String title);
        void showPoiList(List<POI> pois);
        void setMapEnabled(boolean enabled);
        void requestContactsPermission();
        void addLocationAnnotation(Location location);
        void setQuery(String query);
        void showPoisAndRecents(List<POI> pois);
        void setChargingStationsVisible(boolean enabled);
        void showResultsDrawer();
        void hideSuggestions();
        void hideSearchHereButton();
        void showSearchHereButton();
        void pickContact();
        void showRecents();
        void clearSearch();
        void hideLocateVehicleButton();
        void clearSearchInput();
        boolean isDrawerOpen();
        boolean isSearchViewVisible();
        String getSearchQuery();
        void showSuggestionsOnly();
        void clearPendingState();
        void showPleaseWait();
        void hidePleaseWait();
        void consumeChargeStationsArgument();
        boolean hasChargeStationsArgument();
        void expandDrawer();
        void showDrawerWithList();
        void hideResultsList();
    }
}
