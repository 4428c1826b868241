/*
 * Decides what the battery-only range block shows, from diagnostics state and EV data. start
 * subscribes, loads the country config for the vehicle make and redraws, and stop unsubscribes.
 * updateView chooses refreshing, dashes, or a display keyed by battery status, with three level
 * bands inside the red case. When the battery is empty and either assistance condition holds, it
 * replaces the charge station button with a roadside assistance call button through the view.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

public final class BatteryRangePresenter extends BaseChargeStatusPresenter {
    final ChargeSettingsContext dataPresenter;
    final LinearGaugeModel rangeModel;
    /**
     * Null until start runs; the info block's click handler checks for that.
     */
    CountryConfigUtil.Config config;
    final ChargeStationNavigator refreshController;
    final IntentHelper chargeStationHelper;
    final LoginState phoneCallHelper;
    BatteryRangeView view;
    /**
     * Reports whether the vehicle is a BEV, which the info block uses to offer the charge station
     * button.
     */
    final PropulsionTypeChecker buttonHelper;
    private final StringProvider stringProvider;
    private final DiagnosticsReader networkStatus;
    final EvDataAccessor rangeDataSource;
    private final ConnectedVehicleCondition assistanceAvailability;
    private final BoltEvCondition assistanceSettings;
    private final EvBatteryLevelCondition vehicleConfig;
    private final CountryConfigUtil countryConfig;

    public interface BatteryRangeView extends LinearGaugeModel.LinearGaugeListener, ChargeSettingsContext.ChargeSettingsContextView,
            ChargeStationNavigator.ChargeStationNavigatorListener {
        void setDynamicText(int i);

        void showButtons(int i);

        void showNotCallDialog(String str);
    }

    public BatteryRangePresenter(ChargeSettingsContext chargeSettingsContext, LinearGaugeModel linearGaugeModel, SetGuard setGuard,
            StringProvider stringProvider, DiagnosticsReader diagnosticsReader, EvDataAccessor evDataAccessor, EvBatteryLevelCondition evBatteryCondition,
            ChargeStationNavigator chargeStationNavigator, CountryConfigUtil countryConfigUtil, LoginState loginState, IntentHelper intentHelper,
            PropulsionTypeChecker propulsionTypeChecker, BoltEvCondition boltEvCondition, ConnectedVehicleCondition connectedVehicleCondition) {
        super(setGuard);
        this.dataPresenter = chargeSettingsContext;
        this.rangeModel = linearGaugeModel;
        this.stringProvider = stringProvider;
        this.networkStatus = diagnosticsReader;
        this.rangeDataSource = evDataAccessor;
        this.vehicleConfig = evBatteryCondition;
        this.refreshController = chargeStationNavigator;
        this.countryConfig = countryConfigUtil;
        this.chargeStationHelper = intentHelper;
        this.buttonHelper = propulsionTypeChecker;
        this.assistanceSettings = boltEvCondition;
        this.phoneCallHelper = loginState;
        this.assistanceAvailability = connectedVehicleCondition;
    }

    public final void start() {
        this.subscribers.addIfAbsent(this);
        // Loaded on each start rather than in the constructor, so an assistance click can dial
        // only after start.
        this.config = this.countryConfig.getConfigForVehicleMake();
        updateView();
    }

    public final void stop() {
        this.subscribers.removeIfPresent(this);
    }

    @Override
    protected final void updateView() {
        // Refreshing sets the please-wait header text and the refreshing states, and leaves
        // buttons and navigation untouched.
        if (this.networkStatus.isDiagnosticsInProgress()) {
            this.view.setDynamicText(R.string.global_dynamic_text_please_wait);
            this.dataPresenter.showRefreshing();
            this.rangeModel.showRefreshing();
            return;
        }
        // Needs the battery level feature plus at least one of EV range or battery level;
        // otherwise dashes are shown.
        boolean hasBatteryData = this.vehicleConfig.isFeatureSupported() && (this.rangeDataSource.hasEvRange() || this.rangeDataSource.hasBatteryLevel());
        if (hasBatteryData) {
            String str;
            this.rangeModel.setRangeLabelRes(R.string.accessibility_label_battery_range);
            this.rangeModel.setPercentLabelRes(R.string.accessibility_label_battery_charge_percentage);
            DiagnosticElementMessage message = this.rangeDataSource.dataSource.getBatteryStatus();
            // Availability is checked on every full redraw, before the status switch.
            this.refreshController.checkNavigationAvailability();
            switch (message) {
                case RED:
                    // An empty battery replaces the charge station button with a roadside assistance call.
                    if (this.rangeDataSource.getBatteryLevel() <= 0.0f && (this.assistanceSettings.isMet() || this.assistanceAvailability.isMet())) {
                        // Calls the navigator's listener, which is the block, directly so the
                        // charge station row is hidden before the call button goes into that row.
                        this.refreshController.listener.onNavigationUnavailable();
                        showButton(R.string.assistance_roadside_button_call_assistance);
                    }
                    // Example: a level of 0.10 gives charge-soon with the EV range in the header,
                    // 0.05 gives low range and charge-now, and 0 or less gives out of energy.
                    float level = this.rangeDataSource.getBatteryLevel();
                    if (level > 0.07f) {
                        this.dataPresenter.showCritical(this.rangeDataSource.getEvRangeText());
                        str = this.stringProvider.getString(R.string.vehicle_status_ev_label_charge_vehicle_soon);
                        this.rangeModel.showLow(str, level);
                        return;
                    } else if (level > 0.0f) {
                        this.dataPresenter.showCritical(this.stringProvider.getString(R.string.vehicle_status_ev_label_low_range));
                        str = this.stringProvider.getString(R.string.vehicle_status_ev_label_charge_vehicle_now);
                        this.rangeModel.showLow(str, level);
                        return;
                    } else {
                        this.dataPresenter.showCritical(this.stringProvider.getString(R.string.vehicle_status_label_ev_out_of_energy));
                        str = this.stringProvider.getString(R.string.vehicle_status_ev_label_charge_vehicle_now);
                        // Out of energy stores the text as the model's critical text and leaves
                        // the gauge's second text empty.
                        this.rangeModel.criticalText = str;
                        this.rangeModel.showCritical(str, "");
                        return;
                    }
                case UNKNOWN:
                    // An unknown battery status shows dashes even when range or level data exist.
                    showDashes();
                    return;
                case GREEN:
                    this.dataPresenter.showNormal(this.rangeDataSource.getEvRangeText());
                    str = this.stringProvider.getString(R.string.vehicle_status_label_battery_level);
                    this.rangeModel.showNormal(str, this.rangeDataSource.getBatteryLevel());
                    return;
                case FULL:
                    this.dataPresenter.showNormal(this.rangeDataSource.getEvRangeText());
                    String levelLabel = this.stringProvider.getString(R.string.vehicle_status_label_battery_level);
                    str = this.stringProvider.getString(R.string.vehicle_status_label_ev_battery_full);
                    // Full shows the level label and the full label, with no level value.
                    this.rangeModel.showFullLabel(levelLabel, str);
                    return;
                default:
                    return;
            }
        }
        showDashes();
    }

    private void showDashes() {
        // The gauge gets an empty text, unlike the combined block, which shows range text.
        this.rangeModel.showUnavailable("");
        this.dataPresenter.showUnavailable(this.stringProvider.getString(R.string.global_dynamic_dashes));
    }

    final void showButton(int buttonIndex) {
        // The int is a string resource id, which infoBlockButtonClicked later receives back.
        this.view.showButtons(buttonIndex);
    }
}
