/*
 * Builds a vertical layout in code with the menu title text above a frame for the selected tab.
 * Once the activity exists, it injects its presenters and wires them together: the tab controller
 * becomes the menu presenter's navigator, and the popup becomes its callback. The menu presenter
 * and the trip data presenter listen while the screen is resumed and stop on pause. The tab
 * controller is only created in onActivityCreated, so showTab and the tab callbacks rely on that
 * having run first.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The Smart Driver screen: its menu title, which opens the menu popup, over the tab the menu
 * picked. It opens on driving activity, or on the tab its "displayChildFragment" argument names,
 * and asks for the vehicle's data service status, which brings the programs' trip data.
 */
public class SmartDriverFragment extends Fragment implements TabSelectionListener, TripListModel {
    /**
     * Filled by the injector in onActivityCreated; each field is null until then.
     */
    public DrivingMenuPresenter menuPresenter;
    public DrivingListenerHolder listenerHolder;
    public VehicleDataEventHandler dataEventHandler;
    public VehicleServiceLauncher launcher;
    public UbiTripDataPresenter ubiTripDataPresenter;

    private TextView menuTitle;
    private RoutePopup popup;
    private SmartDriverTabController tabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        this.menuTitle = new TextView(getContext());
        content.addView(this.menuTitle);
        FrameLayout tabContainer = new FrameLayout(getContext());
        // onDestroyView looks up the tab currently shown in this container by this id.
        tabContainer.setId(R.id.sub_route_container);
        // A height of zero with a weight of 1 makes the container take all the height the title
        // leaves.
        content.addView(tabContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return content;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come first: every step below reads an injected field.
        SmartDriverPlugin.getInjector().inject(this);
        this.tabs = new SmartDriverTabController(getActivity(), this);
        // The controller gets the screen's arguments before showFragment or selectTab runs below.
        this.tabs.arguments = getArguments();
        this.menuPresenter.navigator = this.tabs;
        this.popup = new RoutePopup(getContext(), this.menuTitle);
        this.menuPresenter.callback = this.popup;
        this.listenerHolder.listener = () -> { };
        // The menu's second item takes its title from the data store before the popup loads its
        // items.
        setItems(this.menuPresenter.dataStore.getDiscountMenuTitle());
        this.popup.load();
        // The popup is given the title currently shown, so it can mark that route as the current
        // one.
        this.menuTitle.setOnClickListener(view -> this.popup.selectRoute(this.menuTitle.getText()));
        // The programs' current state, after which the handler asks for the trip data they give.
        this.dataEventHandler.register();
        // Added before the status request below so the trip data presenter is already listening
        // for the answer; onResume makes the same addIfAbsent call.
        this.ubiTripDataPresenter.eventBus.addIfAbsent(this.ubiTripDataPresenter);
        this.launcher.requestDataServiceStatus();
        // If there are no arguments or no "displayChildFragment" key, child is null and the
        // driving activity tab opens.
        String child = getArguments() != null ? getArguments().getString("displayChildFragment") : null;
        if (child != null) {
            this.tabs.showFragment(child, true);
        } else {
            showTab(R.string.smart_driver_menu_driving_activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check keeps a resume from registering the presenter a second time while it is still
        // registered.
        if (!this.menuPresenter.helper.isRegistered(this.menuPresenter)) {
            this.menuPresenter.helper.register(this.menuPresenter);
        }
        this.ubiTripDataPresenter.eventBus.addIfAbsent(this.ubiTripDataPresenter);
    }

    @Override
    public void onPause() {
        // Mirrors onResume, so the presenters get no events while the screen is paused.
        this.menuPresenter.helper.unregister(this.menuPresenter);
        this.ubiTripDataPresenter.eventBus.removeIfPresent(this.ubiTripDataPresenter);
        super.onPause();
    }

    /**
     * The tab shown goes with this screen.
     */
    @Override
    public void onDestroyView() {
        // The fragment manager can be null once the fragment is detached; in that case nothing is
        // removed.
        Fragment tab = getFragmentManager() != null ? getFragmentManager().findFragmentById(R.id.sub_route_container) : null;
        if (tab != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            getFragmentManager().beginTransaction().remove(tab).commitAllowingStateLoss();
        }
        super.onDestroyView();
    }

    /**
     * The tabs of this screen; null before its activity is created.
     */
    public SmartDriverTabController getTabController() {
        return this.tabs;
    }

    @Override
    public void onTabSelected(String tag, int id) {
        // The id is a string resource, so the title shows the selected tab's label.
        this.menuTitle.setText(id);
    }

    @Override
    public void showTab(int tabTitleRes) {
        // Throws a NullPointerException if called before onActivityCreated has created the
        // controller.
        this.tabs.selectTab(tabTitleRes);
    }

    @Override
    public void setItems(int discountMenuTitleRes) {
        this.menuPresenter.updateSecondItem(discountMenuTitleRes);
    }
}
