/*
 * Presenter for the vehicle status screen that decides whether refresh is allowed and whether the
 * status content is shown. Its fields are package-private so VehicleStatusFragment can wire view,
 * vehicle and host directly. Bus events re-read the vehicle, redraw, or pass connection changes to
 * the session store.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;

public final class VehicleStatusPresenter implements Refreshable {

    private final ConnectionState connectionState;
    boolean refreshing;
    final AccountManager accountManager;
    final FragmentHost host;
    final EventDispatcher eventBus;
    Vehicle vehicle;
    VehicleStatusView view;
    private final SmrfVehicleQuery vehicleQuery;
    private final FeatureStateCondition featureState;
    private final SessionStore sessionStore;

    public VehicleStatusPresenter(FragmentHost fragmenthost, SmrfVehicleQuery smrfvehiclequery, ConnectionState connectionstate, FeatureStateCondition featurestatecondition, AccountManager accountmanager, EventDispatcher eventbus, SessionStore sessionstore) {
        host = fragmenthost;
        vehicleQuery = smrfvehiclequery;
        connectionState = connectionstate;
        featureState = featurestatecondition;
        accountManager = accountmanager;
        eventBus = eventbus;
        sessionStore = sessionstore;
    }

    @Override
    public final void refresh() {
        // Set before the host starts refreshing, so an updateView during the refresh keeps content
        // shown.
        refreshing = true;
        host.refresh();
        Analytics.trackEvent(R.string.analytics_refresh_vehicle_status);
    }

    public final void onEventMainThread(VehicleSwitchEvent vehicleswitchevent) {
        // Removing the sticky event stops it from being delivered again at the next sticky
        // registration in onResume.
        eventBus.removeStickyEvent(vehicleswitchevent);
        vehicle = accountManager.getVehicle();
        updateView();
    }

    public final void onEventMainThread(ScreenRefreshEvent screenrefreshevent) {
        updateView();
    }

    public final void onEventMainThread(NetworkStateEvent networkstateevent) {
        // Only records the state and calls onConnected on connect; no redraw happens here.
        sessionStore.connected = networkstateevent.connected;
        if (networkstateevent.connected)
        {
            sessionStore.onConnected();
        }
    }

    final void updateView() {
        String s;
        if (vehicle != null) {
            s = vehicle.getSmrfId();
        } else {
            s = "";
        }
        boolean flag;
        // Blocked when offline, or when the id is non-blank and primary and the feature state says
        // Bolt EV. Example: connected, Bolt EV, primary id gives blocked; connected with no
        // vehicle gives a blank id and refresh allowed.
        if (!RequestUtils.isBlank(s) && vehicleQuery.isPrimary(s) && featureState.isBoltEv() || !connectionState.isConnected()) {
            flag = true;
        } else {
            flag = false;
        }
        view.setRefreshAllowed(!flag);
        // While refreshing, content stays shown even when refresh is blocked.
        if (flag && !refreshing) {
            view.setSecondFlag(false);
            view.hideContent();
            return;
        }
        view.setSecondFlag(true);
        view.showContent();
    }


    public interface VehicleStatusView extends SyncListener {
        void showContent();

        void hideContent();

        void setRefreshAllowed(boolean allowed);
    }

}
