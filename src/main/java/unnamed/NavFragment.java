/*
 * Full-screen navigation search screen. It is a support Fragment that serves as the SearchView2
 * view of an injected SearchPresenter, and onCreate points the presenter back at it. onViewCreated
 * only looks up views. Listeners, map initialization and the keyboard layout listener are wired in
 * setupViews, which onStart reaches through presenter.view. onStop undoes the keyboard listener
 * and stops the session and location updates. Many presenter-driven view changes are wrapped in
 * small Runnable classes and run through runOnUiThreadIfActive, so they execute on the UI thread
 * and are dropped once the fragment has no activity. Request codes: 1 for the location permission,
 * 3 for the contacts permission, 7 for a picked postal address.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Space;

import com.gm.gemini.location.ui.fullscreen.MapViewLayout;
import com.gm.gemini.model.RecentNavItem;
import com.gm.gemini.plugin_common_resources.GeminiHeader;
import com.gm.onstar.telenav.pojo.POI;
import com.gm.onstar.telenav.pojo.SuggestionResponse;
import com.gm.plugin.nav.ui.fullscreen.ListResultsButton;
import com.gm.plugin.nav.ui.fullscreen.ResultsListView;
import com.gm.plugin.nav.ui.fullscreen.SearchCardView;
import com.gm.plugin.nav.ui.fullscreen.SearchViewWithDropdown;
import com.gm.plugin.nav.ui.fullscreen.SlidingBottomDrawerLayout;
import com.gm.plugin.nav.ui.fullscreen.SuggestionsAndRecentsLayout;
import com.telenav.mapkit.Annotation;
import com.telenav.mapkit.MapService;

import java.util.Collections;
import java.util.List;
import com.google.gson.Gson;

public class NavFragment extends Fragment implements BackPressHandler, SearchPresenter.SearchView2 {

    /**
     * Set to receive this fragment as its view in onCreate, so the presenter1.view calls below
     * come back into this class.
     */
    public SearchPresenter presenter;
    /**
     * Opens the POI detail route in showPoiDetail and goes back in closePoiDetail.
     */
    public Navigator mNavigator;

    /**
     * Turns the contact returned for request code 7 into a place selection in onActivityResult.
     */
    public PlacePicker placePicker;
    /**
     * Hosts the please-wait progress indicator; onStop always hides it.
     */
    public NavBar navBar;

    /**
     * Package-private so that the listener and Runnable classes in this package can use these
     * views directly.
     */
    GeminiHeader header;
    SearchViewWithDropdown searchView;
    MapViewLayout mapView;
    private Button searchHereButton;
    private FloatingActionButton locateVehicleButton;
    private FloatingActionButton chargingStationsButton;
    private FloatingActionButton locateMeButton;
    Space listResultsSpacer;
    /**
     * Looked up in setupViews rather than onViewCreated, so it stays null until onStart has run
     * setupViews.
     */
    ListResultsButton listResultsButton;

    SlidingBottomDrawerLayout drawerLayout;
    ResultsListView resultsList;

    private View rootView;
    /**
     * Registered on the activity decor view in setupViews, then removed and nulled in onStop, so a
     * stop/start cycle does not leave the old listener attached.
     */
    private KeyboardLayoutListener keyboardLayoutListener;
    /**
     * The enabled state and the disabled state (negated attribute), matched by index with the two
     * colors built in onStart.
     */
    private int[][] tintStates = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
    /**
     * Built in onStart before setupViews applies it to the locate-vehicle button.
     */
    private ColorStateList buttonTint;
    /**
     * Two result-tap behaviours: search results hide the list and show the single POI on the map,
     * while sent POIs open the detail screen.
     */
    private final ResultsListView.OnPoiClickListener searchPoiClickListener = new SearchPoiClickListener(this);
    private final ResultsListView.OnPoiClickListener sendPoiClickListener = new ResultsListView.OnPoiClickListener()
    {
        @Override
        public final void onPoiClicked(POI poi)
        {
            showPoiDetail(poi);
        }
    };
    /**
     * Turns search-card events into presenter calls: close resets the whole search UI, submit
     * starts a route, and text and focus changes load suggestions and recents.
     */
    SearchCardView.Listener searchCardListener = new SearchCardView.Listener() {
        @Override
        public final void onCloseClicked() {
            SearchViewWithDropdown dropdown = searchView;
            // A missing or already-closed cursor is skipped.
            if (dropdown.cursor != null && !dropdown.cursor.isClosed()) {
                dropdown.cursor.close();
            }
            SearchPresenter presenter1 = presenter;
            // Suggestions are hidden and focus is cleared only while the suggestions panel is
            // showing.
            if (presenter1.view.isSearchViewVisible()) {
                presenter1.view.hideSuggestions();
                presenter1.view.clearSearchFocus();
            }
            presenter.clearState();
            dismissKeyboardAndPreview();
            // After presenter state is cleared, the POI layer is wiped from the map and the
            // search-here button is hidden before the map layout is rebuilt.
            mapView.clearLayer(Annotation.AnnotationLayer.PoiLayer);
            hideSearchHereButton();
            updateMapLayout();
        }

        @Override
        public final boolean onQueryTextSubmit(String s) {
            SearchPresenter presenter1 = presenter;
            presenter1.view.clearSearch();
            // The submitted text serves as both the display text and the target text, with no
            // search type.
            presenter1.startRoute(new SearchRequest(s, s, SearchType.NONE));
            return true;
        }

        @Override
        public final boolean onQueryTextChange(String s, boolean flag) {
            SearchPresenter presenter1 = presenter;
            // Changes without the flag are ignored but still reported as handled. With the flag,
            // recents are shown first when the field is empty, then suggestions are loaded for the
            // new text.
            if (flag) {
                presenter1.view.hideSearchHereButton();
                if (presenter1.view.getSearchQuery().isEmpty()) {
                    presenter1.showRecentItems();
                }
                presenter1.loadSuggestions(s);
            }
            return true;
        }

        @Override
        public final void onSearchFocusChanged(boolean flag) {
            SearchPresenter presenter1 = presenter;
            presenter1.view.dismissKeyboardAndPreview();
            // The presenter's loading flag follows the new focus state.
            presenter1.setLoading(flag);
            if (flag) {
                // Recents are checked before the input is cleared, so they only appear when the
                // field was already empty on focus. The stored query and the visible text are then
                // both reset.
                if (presenter1.view.getSearchQuery().isEmpty()) {
                    presenter1.showRecentItems();
                }
                presenter1.query = "";
                presenter1.view.clearSearchInput();
            }
        }
    };

    /**
     * Static bridge that lets NavMapEventListener use the private runOnUiThreadIfActive; nothing
     * runs if the fragment has no activity.
     */
    static void postToUiThread(NavFragment fragment, Runnable runnable) {
        fragment.runOnUiThreadIfActive(runnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the presenter used on the next line comes from it.
        FragmentInjector.get().inject(this);

        presenter.view = this;
        // Starting paused means the first onStart skips subscribeUpdates, since onStart only
        // subscribes while the flag is already false.
        presenter.isPaused = true;
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_navigation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nav, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.rootView = view;

        // Pan mode applies while this screen's view exists; onDestroyView switches back to resize
        // mode.
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        header = (GeminiHeader) view.findViewById(R.id.header);
        searchView = ((SearchViewWithDropdown) view.findViewById(R.id.searchViewWithDropdown));
        searchHereButton = (Button) view.findViewById(R.id.searchHereButton);
        locateVehicleButton = (FloatingActionButton) view.findViewById(R.id.locateVehicleButton);
        chargingStationsButton = (FloatingActionButton) view.findViewById(R.id.findChargingStationsButton);
        locateMeButton = (FloatingActionButton) view.findViewById(R.id.locateMeButton);
        listResultsSpacer = (Space) view.findViewById(R.id.listResultsSpacer);

        drawerLayout = (SlidingBottomDrawerLayout) view.findViewById(R.id.slidingDrawerLayout);
        // The results list is looked up inside the drawer layout rather than the whole root view.
        resultsList = (ResultsListView) drawerLayout.findViewById(R.id.navResultsList);
        resultsList.setSendPOIOnClickListener(sendPoiClickListener);
        resultsList.setSearchPOIOnClickListener(searchPoiClickListener);

        mapView = (MapViewLayout) view.findViewById(R.id.map_view_layout);
        // Runs through runOnUiThreadIfActive, which runs immediately here because lifecycle
        // callbacks are on the UI thread.
        updateMapLayout();
    }

    /**
     * Does nothing when detached, because getActivity() is then null.
     */
    private void setSoftInputMode2(int softInputMode) {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(softInputMode);
        }
    }

    /**
     * Order matters here. buttonTint must exist before setupViews uses it. Subscription is decided
     * from isPaused before the flag is cleared. Map mode is refreshed from the current permission
     * on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.navFloatingActionButtonBackgroundTint,
                typedValue, true);
        // The index order matches tintStates: the themed tint for enabled, gray for disabled.
        int[] tintColors = {typedValue.data, Color.GRAY};
        buttonTint = new ColorStateList(tintStates, tintColors);

        SearchPresenter presenter1 = presenter;
        boolean isMapMode = hasLocationPermission();
        if (!presenter1.isPaused) {
            presenter1.subscribeUpdates();
        }

        presenter1.isPaused = false;
        presenter1.isMapMode = isMapMode;
        // When mapController.isMet() is false, the locate-vehicle button is hidden before the
        // views are set up.
        if (!presenter1.mapController.isMet()) {
            presenter1.view.hideLocateVehicleButton();
        }
        presenter1.view.setupViews();
        // NavMapEventListener marks the presenter stale when the map is created, so a start that
        // finds the flag still set refreshes again.
        if (presenter1.isStale) {
            presenter1.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean isVoidSearch;
        if (presenter != null) {
            // As in onSearchFocusChanged, the loading flag mirrors whether the search input
            // currently has focus.
            presenter.setLoading(searchView.searchInput.hasFocus());
            // With accessibility active, voice search is turned on and the map is disabled;
            // otherwise the map is enabled.
            isVoidSearch = presenter.settings.isAccessibilityActive();
            presenter.isVoiceSearch = isVoidSearch;
            boolean mapEnabled = !isVoidSearch;
            presenter.view.setMapEnabled(mapEnabled);
        }

        if (mapView != null) {
            mapView.mapView.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onPause() {
        super.onPause();

        SearchPresenter presenter1 = presenter;
        // Unsubscribes from presenter updates, if there is a subscription, before pausing the map
        // view.
        if (presenter1.subscription != null) {
            presenter1.subscription.unsubscribe();
        }

        if(mapView != null) {
            mapView.mapView.onPause();
        }
    }

    /**
     * Called by the presenter during every onStart, so each start creates fresh listener objects
     * and a new keyboard layout listener.
     */
    @Override
    public final void setupViews() {
        listResultsButton =
                (ListResultsButton) rootView.findViewById(R.id.listResultsButton);
        listResultsButton.reset();
        // Its click shows the results list; ExpandDrawerRunnable triggers it with performClick.
        listResultsButton.setOnClickListener(new ListResultsClickListener(this));

        NavMapEventListener mapEventListener = new NavMapEventListener(this);

        // The client id and secret come from the application's component and reach the map
        // service, together with the same event listener later given to the map view.
        ClientConfig clientConfig =
                ((AppComponent2) getActivity().getApplication()).clientConfig();
        MapService.provideApiKeyAndSecret(clientConfig.getClientId(), clientConfig.getClientSecret(),
                mapEventListener);

        mapView.initialize(mapEventListener,  new MapInitListener(this));

        locateVehicleButton.setBackgroundTintList(buttonTint);
        locateVehicleButton.setOnClickListener(new LocateVehicleClickListener(this));
        SearchPresenter presenter1 = presenter;
        // The charging-stations button is shown only when eventLogger.isElectrified() returns
        // true.
        boolean chargeStationsVisible =
                presenter1.eventLogger.isElectrified();
        presenter1.view.setChargingStationsVisible(chargeStationsVisible);
        chargingStationsButton.setOnClickListener(new ChargingStationsClickListener(this));
        locateMeButton.setOnClickListener(new LocateMeClickListener(this));
        searchView.setListener(new SearchViewListener(this));
        searchView.setSearchCardListener(searchCardListener);

        // Listens on the activity's decor view rather than this fragment's view, so it sees the
        // window shrinking when the keyboard opens.
        View activityRootView = getActivity().getWindow().getDecorView();
        keyboardLayoutListener = new KeyboardLayoutListener(this,
                activityRootView);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        // The nav button is set from presenter state only after every listener is in place.
        presenter.updateNavButton();
        searchHereButton.setOnClickListener(new SearchHereClickListener(this));
    }

    /**
     * onRequestPermissionsResult checks request code 1 before opening search or showing the
     * location settings dialog.
     */
    @Override
    public final void requestLocationPermission() {
        requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                1);
    }

    /**
     * Request code 3: granted opens the contact picker, denied shows an alert offering settings.
     */
    @Override
    public final void requestContactsPermission() {
        requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 3);
    }

    /**
     * True only when fine location is granted, because checkSelfPermission returns 0
     * (PERMISSION_GRANTED) in that case. The presenter uses the result as its map-mode flag.
     */
    final boolean hasLocationPermission() {
        int coarseLocationCheckPermission = ContextCompat.checkSelfPermission
                (getActivity(), "android.permission.ACCESS_FINE_LOCATION");

        boolean isMapMode = coarseLocationCheckPermission == 0;
        return isMapMode;
    }

    /**
     * Only the first permission and the first result are read, and empty arrays leave state
     * unchanged. A fine-location result always updates isMapMode, but only request code 1 goes on
     * to open search or show the settings dialog. A contacts result counts only with code 3.
     */
    @Override
    public void onRequestPermissionsResult(int reqCode, String permissions[],
                                               int[] grantResults) {
        SearchPresenter presenter1 = presenter;
        if(permissions.length == 0 || grantResults.length == 0) {

        } else if(permissions[0].equals("android.permission.ACCESS_FINE_LOCATION")) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            boolean locationPermissionGranted = grantResults[0] == 0;
            presenter1.isMapMode = locationPermissionGranted;
            if (reqCode == 1) {
                if(locationPermissionGranted) {
                    presenter1.openSearch();
                } else if(!locationPermissionGranted){
                    presenter1.view.showLocationSettingsDialog();
                }
            }
        } else if(permissions[0].equals("android.permission.READ_CONTACTS") && reqCode == 3) {
            boolean contactsPermissionGranted = grantResults[0] == 0
                    ? true: false;
            if(contactsPermissionGranted) {
                presenter1.view.pickContact();
            } else {
                presenter1.view.showAlertDialog(R.string.global_dialog_label_contacts_disabled,
                        R.string.global_button_cancel, R.string.global_button_settings);
            }
        }
    }

    @Override
    public final void showLocationSettingsDialog() {
        DialogBuilder.showGpsDisabledDialog(getContext(), new LocationSettingsListener(this));
    }

    /**
     * Builds a two-button dialog. The left button, labelled from leftButtonId, has no listener.
     * The right button, labelled from rightButtonId, calls AlertButtonListener. The contacts
     * denial passes cancel and settings labels.
     */
    @Override
    public final void showAlertDialog(int messageId, int leftButtonId, int rightButtonId) {
        Context context = getContext();

        Resources resources = getResources();

        String value = resources.getString(leftButtonId);

        DialogOption cancelOpt = new DialogOption(value, null);

        AlertButtonListener clickListener = new AlertButtonListener(this);
        DialogOption settingsOpt = new DialogOption(getResources().getString(rightButtonId),
                clickListener);
        DialogBuilder.createDialogFromButtons(messageId,
                new DeleteLocationDialogBuilder(context, cancelOpt, settingsOpt)).show();
    }

    @Override
    public final void clearSearch() {
        // Hides suggestions, drops input focus and hides the search-here button, but leaves the
        // typed text in place.
        hideSuggestions();
        searchView.searchInput.clearFocus();
        hideSearchHereButton();
    }

    @Override
    public final void hideSearchHereButton() {
        searchHereButton.setVisibility(View.GONE);
    }

    @Override
    public final void showSearchHereButton() {
        searchHereButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setLocateVehicleEnabled(boolean enable) {
        locateVehicleButton.setEnabled(enable);
    }

    @Override
    public final void clearPendingState() {
        // The view work waits for the UI thread and is skipped when detached, while the loading
        // flag below is cleared at once on the caller's thread.
        runOnUiThreadIfActive(new ClearPendingRunnable(this));
        presenter.isLoading = false;
    }

    @Override
    public final void clearSearchInput() {
        searchView.searchInput.clearText();
    }

    @Override
    public final void showSuggestions(SuggestionResponse response) {
        searchView.setSuggestionResponse(response);
    }

    @Override
    public final void setChargingStationsVisible(boolean visible) {
        if(visible) {
            chargingStationsButton.setVisibility(View.VISIBLE);
        } else {
            chargingStationsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showPoi(POI poi) {
        // Shows a one-element list, so the map gets a single POI.
        mapView.showPois(Collections.singletonList(poi));
    }

    @Override
    public final void showPoiDetail(POI poi) {
        // The POI travels as Gson JSON under the key argumentsKeyPoi, which the detail screen must
        // read with the same key.
        String poiJson = new Gson().toJson(poi);
        Bundle navExtras = new Bundle();
        navExtras.putString("argumentsKeyPoi", poiJson);
        NavigationRequest.Builder builder = new NavigationRequest.Builder()
                .setRoute("navigation/showPoiDetailScreen");
        builder.extras = navExtras;
        NavigationRequest navigationRequest = builder.build();
        mNavigator.navigate(navigationRequest);
    }

    @Override
    public final void closePoiDetail() {
        mNavigator.goBack();
    }

    @Override
    public final void setSearchCursor(String searchCursor) {
        searchView.setCursor(searchCursor);
    }

    /**
     * Switches the button to its view-map label and down icon. The open animation starts only when
     * the drawer is neither open nor already animating, so repeated calls do not restart it.
     */
    @Override
    public final void showResultsDrawer() {
        ListResultsButton button = this.listResultsButton;
        button.setText((int) R.string.button_label_view_map);
        button.setIcon(R.drawable.list_results_down);
        SlidingBottomDrawerLayout drawer = this.drawerLayout;
        if (!drawer.isOpen() && !drawer.openAnimator.isRunning()) {
            drawer.openAnimator.start();
        }
    }

    @Override
    public final void hideResultsList() {
        runOnUiThreadIfActive(new HideResultsListRunnable(this));
    }

    @Override
    public final boolean isDrawerOpen() {
        return drawerLayout.isOpen();
    }

    /**
     * Based on the suggestions panel's visibility, not on the search input.
     */
    @Override
    public final boolean isSearchViewVisible() {
        View view = searchView.suggestionsLayout;
        // GONE and INVISIBLE both count as hidden.
        boolean searchViewVisible = view.getVisibility() == View.VISIBLE;
        return searchViewVisible;
    }

    @Override
    public final String getSearchQuery() {
        return searchView.getSearchQueryString();
    }

    /**
     * Every call installs a new adapter built from the given items, the panel's settings provider
     * and the listener.
     */
    @Override
    public final void showRecentNavItems(List<RecentNavItem> recentNavItems, RecentNavAdapter.RecentNavListener recentNavListener) {
        SuggestionsAndRecentsLayout view = searchView.suggestionsLayout;
        view.recentsList.setAdapter(new RecentNavAdapter(view.getContext(),
                recentNavItems, view.settingsProvider.get(), recentNavListener));
    }

    @Override
    public final void showSuggestionsOnly() {
        // The search-here button is hidden on the caller's thread, and the panel is shown on the
        // UI thread.
        hideSearchHereButton();
        runOnUiThreadIfActive(new ShowSuggestionsRunnable2(this));
    }

    @Override
    public final void hideSuggestions() {
        runOnUiThreadIfActive(new HideSuggestionsRunnable(this));
    }

    @Override
    public final void showPleaseWait() {
        // Cancelling this progress makes the navigator go back through LoadingCancelListener2.
        navBar.showProgress(getString(R.string.global_dynamic_text_please_wait),
                new LoadingCancelListener2(this));
    }

    @Override
    public final void hidePleaseWait() {
        navBar.hideProgress();
    }

    /**
     * Activity.runOnUiThread runs the task immediately when already on the UI thread and posts it
     * otherwise. When getActivity() is null the task is dropped silently.
     */
    private void runOnUiThreadIfActive(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    @Override
    public final void setQuery(String query) {
        // The query is captured now and applied later on the UI thread.
        runOnUiThreadIfActive(new SetQueryRunnable(this, query));
    }

    @Override
    public final void setQueryWithCursorLeft(String query) {
        runOnUiThreadIfActive(new SetQueryCursorRunnable(this, query));
    }

    @Override
    public final void setMapEnabled(boolean isMapMode) {
        mapView.setMapEnabled(isMapMode);
    }

    /**
     * The layout listener is removed from the decor view and nulled, so a repeated stop skips the
     * removal. Progress is then hidden and the presenter's session manager is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (keyboardLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
        navBar.hideProgress();
        SearchPresenter presenter1 = presenter;
        presenter1.sessionManager.stop();
        // Location updates are stopped only in map mode, meaning location permission was held at
        // the last check.
        if(presenter1.isMapMode) {
            presenter1.locationProvider.stopUpdates();
        }
    }

    /**
     * Removes the argument once it has been handled, so later calls to hasChargeStationsArgument
     * return false.
     */
    @Override
    public final void consumeChargeStationsArgument() {
        if (hasChargeStationsArgument()) {
            getArguments().remove("SearchChargeStations");
        }
    }

    /**
     * True only when arguments exist and SearchChargeStations equals "YES"; a missing key gives
     * false.
     */
    @Override
    public final boolean hasChargeStationsArgument() {
        boolean hasChargeStationsArgument = getArguments() != null &&
                getArguments().getString("SearchChargeStations", "").equals("YES");
        return hasChargeStationsArgument;
    }

    /**
     * Skipped when the fragment is not added. Clearing the UserDefinedFirst layer leaves a single
     * location marker, then the map is centred on it and zoomed to the annotation's zoom level.
     */
    @Override
    public final void showUserLocation(Location location) {
        if(NavFragment.this.isAdded()) {
            mapView.clearLayer(Annotation.AnnotationLayer.UserDefinedFirst);
            LocationAnnotation annotation = new LocationAnnotation
                    (mapView.getContext(), location);
            mapView.mapView.addAnnotation(annotation);
            mapView.mapView.lookAt(annotation.getLocation());
            mapView.mapView.setZoomLevel(annotation.getZoomLevel(), true);
        }
    }

    /**
     * Same as showUserLocation, but without moving or zooming the map.
     */
    @Override
    public final void addLocationAnnotation(Location location) {
        if(NavFragment.this.isAdded()) {
            mapView.clearLayer(Annotation.AnnotationLayer.UserDefinedFirst);
            LocationAnnotation annotation = new LocationAnnotation
                    (mapView.getContext(), location);
            mapView.mapView.addAnnotation(annotation);
        }
    }

    @Override
    public final void moveMapToLocation(Location location) {
        if(NavFragment.this.isAdded()) {
            mapView.moveToLocation(location);
        }
    }

    @Override
    public final void showDrawerWithList() {
        runOnUiThreadIfActive(new ShowDrawerRunnable(this));
    }

    /**
     * Unlike showDrawerWithList, this also clicks the list-results button.
     */
    @Override
    public final void expandDrawer() {
        runOnUiThreadIfActive(new ExpandDrawerRunnable(this));
    }

    /**
     * Called from the drawer runnables on the UI thread.
     */
    final void showDrawerAndSpacer() {
        drawerLayout.setVisibility(View.VISIBLE);
        listResultsSpacer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void updateMapLayout() {
        runOnUiThreadIfActive(new UpdateMapLayoutRunnable(this));
    }

    @Override
    public final void showPoiList(List<POI> pois) {
        runOnUiThreadIfActive(new ShowPoiListRunnable(this, pois));
    }

    @Override
    public final void showRecents() {
        runOnUiThreadIfActive(new ShowRecentsRunnable(this));
    }

    @Override
    public final void showPoiListOnMap(List<POI> pois) {
        runOnUiThreadIfActive(new ShowPoiListOnMapRunnable(this, pois));
    }

    /**
     * Request code 3 reopens search. Code 7 carries a picked contact address. With RESULT_OK (-1)
     * and data, placePicker parses it into a place, which is looked up through the presenter's
     * poiSearcher. The result goes to a SearchPresenter$5 callback whose query is the place's
     * name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode != 3) {
            // Request code 7 returns a postal address picked from the contacts
            if (requestCode == 7) {
                PlacePicker placePicker1 = NavFragment.this.placePicker;
                boolean activityResultOK = requestCode == 7 && resultCode == -1 ? true : false;
                PlaceSelection placeSelection = null;
                if (activityResultOK && intent != null) {
                    placeSelection = placePicker1.parsePlace(intent);
                }

                SearchPresenter presenter1 = NavFragment.this.presenter;
                if (placeSelection != null) {
                    SearchPresenter$5 callback = new SearchPresenter$5
                            (presenter1, new SearchQuery(placeSelection.location.getName()));
                    PlaceLookup placeLookup = presenter1.poiSearcher;
                    String currentLocation = presenter1.getCurrentLocation();
                    // place and callback must be set before the checks below read them.
                    placeLookup.place = placeSelection;
                    placeLookup.callback = callback;
                    // If lookup is disabled in settings, the place is dropped and the callback
                    // reports empty. A place without an id is resolved first. Otherwise the
                    // service looks it up by id relative to the current location.
                    if (!placeLookup.settings.isEnabled()) {
                        placeLookup.place = null;
                        placeLookup.callback.onEmpty();
                    } else if (placeLookup.place.getPlaceId() == null) {
                        placeLookup.resolve();
                    } else {
                        placeLookup.service.lookup(currentLocation, placeLookup.place.getPlaceId(),
                                placeLookup.options);
                    }
                } else {
                    // An OK result with no parsed place (null intent, or parsePlace returning
                    // null) shows the empty state; a cancelled pick does nothing.
                    if (resultCode == -1) {
                        presenter1.showEmptyState();
                    }
                }
            }
        } else {
            presenter.openSearch();
        }
    }

    @Override
    public final void showPoisAndRecents(List<POI> pois) {
        // The POI list runnable is queued before the recents one, so both run in that order on the
        // UI thread.
        showPoiList(pois);
        runOnUiThreadIfActive(new ShowPoisAndRecentsRunnable(this));
    }

    @Override
    public final void moveMapToLocationWithZoom(Location location, float zoomLevel) {
        mapView.moveToLocation(location, zoomLevel);
    }

    @Override
    public final void dismissKeyboardAndPreview() {
        runOnUiThreadIfActive(new DismissKeyboardRunnable(this));
    }

    /**
     * Returns true when the back press was consumed. An open drawer is closed first. Otherwise a
     * visible suggestions panel is hidden and search focus is cleared. When neither is showing,
     * search state is fully reset and false lets the host handle back.
     */
    @Override
    public boolean onBackPressed() {
        SearchPresenter presenter1 = presenter;
        boolean isDrawerOpen = presenter1.view.isDrawerOpen();
        if ((isDrawerOpen)) {
            presenter1.view.hideResultsList();
            return true;
        }

        boolean isSearchViewVisible  = presenter1.view.isSearchViewVisible();
        if(isSearchViewVisible) {
            presenter1.view.hideSuggestions();
            presenter1.view.clearSearchFocus();
            // For example, a route with a destination after the user panned the map
            // (NavMapEventListener.mapIsPanning sets mapMoved) also gets its nav button refreshed.
            boolean isNavigatingWithPoi = presenter1.hasRoute() && presenter1.currentRoute.destination != null
                    && presenter1.currentRoute.mapMoved ? true : false;
            if(isNavigatingWithPoi) {
                presenter1.updateNavButton();
            }

            presenter1.updateRouteView();
            return true;
        } else {
            presenter1.view.setQuery("");
            // Detaches the location listener, then clears the query, presenter state, selected POI
            // and current location before leaving.
            presenter1.locationProvider.listener = null;
            presenter1.clearState();
            presenter1.selectedPoi = null;
            presenter1.currentLocation = null;
            return false;
        }
    }

    @Override
    public final void clearSearchFocus() {
        searchView.searchInput.clearFocus();
    }

    @Override
    public final void hideLocateVehicleButton() {
        locateVehicleButton.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the fragment has no view.
     */
    final void invalidateView() {
        View view = getView();
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * Opens the contacts picker limited to postal addresses; the result comes back in
     * onActivityResult with code 7.
     */
    @Override
    public final void pickContact() {
        startActivityForResult(new Intent("android.intent.action.PICK",
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI), 7);
    }
}
