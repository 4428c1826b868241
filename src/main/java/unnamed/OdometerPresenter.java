/*
 * Drives the odometer info block: icon colors by availability, dynamic text by the selected tab,
 * and which pair of tabs appears. setView stores the view, sets up the tabs and runs update;
 * register subscribes to the event bus and updates again. Screen refresh events redo the tabs, and
 * value holder events write their token string directly as the dynamic text. During a diagnostics
 * refresh the block shows a please-wait text and refreshing colors instead of values.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

public final class OdometerPresenter extends BaseStatusPresenter {
    /**
     * Holds the label resource id of the chosen tab. It starts on lifetime; any other value means
     * the trip text is shown.
     */
    int selectedTab = R.string.vehicle_status_button_label_lifetime;
    private final RefreshState refreshState;
    private final OdometerSource odometerSource;
    private final TelematicsCondition telematicsCondition;
    private final LastTripDistanceCondition lastTripDistanceCondition;
    private final Optional<Vehicle> vehicle;
    private final VehicleSupportChecker vehicleSupportChecker;
    private final OnStarSubscribedCondition accountState;
    private OdometerView view;

    public interface OdometerView {
        void hideTabs();

        void setDynamicText(int i);

        void setDynamicText(String str);

        void setIconBackgroundColorAttr(int i);

        void setIconBackgroundColorRes(int i);

        void setIconForegroundColorRes(int i);

        void showStatus();

        void showTabs(int i, int i2);
    }

    public OdometerPresenter(EventDispatcher eventBus, RefreshState refreshState, OdometerSource odometerSource, TelematicsCondition telematicsCondition, LastTripDistanceCondition lastTripDistanceCondition, Optional<Vehicle> vehicle, VehicleSupportChecker vehicleSupportChecker, OnStarSubscribedCondition accountState) {
        super(eventBus);
        this.refreshState = refreshState;
        this.odometerSource = odometerSource;
        this.telematicsCondition = telematicsCondition;
        this.lastTripDistanceCondition = lastTripDistanceCondition;
        this.vehicle = vehicle;
        this.vehicleSupportChecker = vehicleSupportChecker;
        this.accountState = accountState;
    }

    public final void setView(OdometerView odometerView) {
        this.view = odometerView;
        updateTabs();
        update();
    }

    private void updateTabs() {
        // A present vehicle that is ready for commands, checked by its getSmrfId value, gets no
        // tabs; only otherwise does the account condition decide.
        if (this.vehicle.isPresent() && this.vehicleSupportChecker.isReadyForCommands(this.vehicle.get().getSmrfId())) {
            this.view.hideTabs();
            return;
        }
        if (this.accountState.isMet()) {
            // With the account condition met, the telematics condition gives lifetime and last
            // charge tabs; failing that, the last trip distance condition gives lifetime and trip
            // A. If neither holds, or the account condition fails, the tabs are left as they were.
            if (this.telematicsCondition.isMet()) {
                this.view.showTabs(R.string.vehicle_status_button_label_lifetime, R.string.vehicle_status_button_label_last_charge);
                return;
            }
            if (this.lastTripDistanceCondition.isMet()) {
                this.view.showTabs(R.string.vehicle_status_button_label_lifetime, R.string.vehicle_status_button_label_trip_a);
            }
        }
    }

    public final void register() {
        eventBus.register(this);
        update();
    }

    public final void unregister() {
        eventBus.unregister(this);
    }

    public final void showDynamicText() {
        // Does nothing during a diagnostics refresh, while update shows the please-wait
        // text.
        if (!this.refreshState.isDiagnosticsInProgress()) {
            if (this.selectedTab == R.string.vehicle_status_button_label_lifetime) {
                this.view.setDynamicText(this.odometerSource.getLifetimeText());
                return;
            }
            this.view.setDynamicText(this.odometerSource.getTripText());
        }
    }

    public final void onEventMainThread(ValueHolder valueHolder) {
        SerializedToken serializedToken = valueHolder.token;
        // The token text replaces whatever the selected tab shows until showDynamicText runs
        // again.
        this.view.setDynamicText(serializedToken.token);
    }

    public final void onEventMainThread(ScreenRefreshEvent screenRefreshEvent) {
        updateTabs();
    }

    @Override
    public final void update() {
        if (this.refreshState.isDiagnosticsInProgress()) {
            this.view.setDynamicText(R.string.global_dynamic_text_please_wait);
            this.view.setIconBackgroundColorRes(R.color.refreshing_info_block_icon_background);
            this.view.setIconForegroundColorRes(R.color.refreshing_info_block_icon_foreground);
            return;
        }
        if (this.odometerSource.isAvailable()) {
            // Available data uses the theme's brand accent attribute for the icon background;
            // unavailable data uses fixed color resources.
            this.view.setIconBackgroundColorAttr(R.attr.brandAccent);
            this.view.setIconForegroundColorRes(R.color.available_info_block_icon_foreground);
        } else {
            this.view.setIconBackgroundColorRes(R.color.not_available_info_block_icon_background);
            this.view.setIconForegroundColorRes(R.color.not_available_info_block_icon_foreground);
        }
        // showStatus leads back to showDynamicText, so the text matches the selected tab.
        this.view.showStatus();
    }
}
