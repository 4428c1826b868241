/*
 * Decides what the combined battery-and-fuel block shows, from diagnostics state, fuel data and EV
 * data. updateView, which refresh runs at once, picks one of three states: refreshing while
 * diagnostics run, dashes when there is no data or both statuses are unknown, or the full display.
 * In the full display the header gets the combined total range and each gauge is driven by its own
 * status message. A final check can then override the header with a low-range warning. refresh and
 * stop add and remove this presenter from the subscriber set, and the view must call them in
 * pairs.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;

public final class BatteryFuelRangePresenter extends BaseChargeStatusPresenter {
    final ChargeSettingsContext dataPresenter;
    final LinearGaugeModel evRangeModel;
    final LinearGaugeModel fuelRangeModel;
    final ChargeStationNavigator refreshController;
    private final StringProvider stringProvider;
    private final DiagnosticsReader networkStatus;
    private final DiagnosticsHelper diagnosticsHelper;
    private final EvDataAccessor rangeDataSource;
    private final VehicleStatusSource vehicleStatusSource;
    RangeView view;

    /**
     * Adds the two icon tints and a resource-based header text to the header-view and
     * navigator-listener roles.
     */
    public interface RangeView extends ChargeSettingsContext.ChargeSettingsContextView, ChargeStationNavigator.ChargeStationNavigatorListener {
        void setBatteryIconColorRes(int i);

        void setDynamicText(int i);

        void setFuelIconColorRes(int i);
    }

    public BatteryFuelRangePresenter(ChargeSettingsContext chargeSettingsContext, LinearGaugeModel linearGaugeModel,
            LinearGaugeModel linearGaugeModel2, SetGuard setGuard, StringProvider stringProvider, DiagnosticsReader diagnosticsReader,
            DiagnosticsHelper diagnosticsHelper, EvDataAccessor evDataAccessor, VehicleStatusSource vehicleStatusSource, ChargeStationNavigator chargeStationNavigator) {
        super(setGuard);
        this.dataPresenter = chargeSettingsContext;
        // Argument order is crossed: the first gauge model becomes fuel and the second becomes EV,
        // so callers must pass them in that order.
        this.evRangeModel = linearGaugeModel2;
        this.fuelRangeModel = linearGaugeModel;
        this.stringProvider = stringProvider;
        this.networkStatus = diagnosticsReader;
        this.diagnosticsHelper = diagnosticsHelper;
        this.rangeDataSource = evDataAccessor;
        this.vehicleStatusSource = vehicleStatusSource;
        this.refreshController = chargeStationNavigator;
    }

    public final void refresh() {
        // addIfAbsent keeps repeated attaches from subscribing the presenter twice.
        this.subscribers.addIfAbsent(this);
        updateView();
    }

    public final void stop() {
        this.subscribers.removeIfPresent(this);
    }

    @Override
    protected final void updateView() {
        // While diagnostics run, the header, both gauges and both icons show the refreshing state,
        // and no range data is read.
        if (this.networkStatus.isDiagnosticsInProgress()) {
            this.view.setDynamicText(R.string.global_dynamic_text_please_wait);
            this.dataPresenter.showRefreshing();
            this.evRangeModel.showRefreshing();
            this.fuelRangeModel.showRefreshing();
            this.view.setBatteryIconColorRes(R.color.refreshing_info_block_icon_background);
            this.view.setFuelIconColorRes(R.color.refreshing_info_block_icon_background);
            return;
        }
        // Any one of fuel range, fuel status or fuel level counts as fuel data.
        boolean hasFuelData = this.diagnosticsHelper.hasFuelRange() || this.diagnosticsHelper.hasFuelStatus() || this.diagnosticsHelper.hasFuelLevel();
        // With neither fuel nor EV data, control falls through to the dashes at the end.
        if (hasFuelData || this.rangeDataSource.hasEvRange() || this.rangeDataSource.hasBatteryLevel()) {
            // Dashes are shown only when neither battery nor fuel state is known.
            if (this.rangeDataSource.dataSource.getBatteryStatus() == DiagnosticElementMessage.UNKNOWN
                    && this.diagnosticsHelper.getFuelMessage(this.vehicleStatusSource.getCurrentVehicle()) == DiagnosticElementMessage.UNKNOWN) {
                showDashes();
                return;
            }
            this.evRangeModel.setRangeLabelRes(R.string.accessibility_label_battery_range);
            this.evRangeModel.setPercentLabelRes(R.string.accessibility_label_battery_charge_percentage);
            this.evRangeModel.setCriticalLabelRes(R.string.vehicle_status_label_ev_charge_now);
            this.fuelRangeModel.setRangeLabelRes(R.string.accessibility_label_fuel_range);
            this.fuelRangeModel.setPercentLabelRes(R.string.accessibility_label_fuel_remaining);
            this.fuelRangeModel.setCriticalLabelRes(R.string.vehicle_status_label_refuel_immediately);
            // The header starts normal with the combined range; a red fuel status or the final
            // low-range check below replaces it.
            this.dataPresenter.showNormal(getRangeText());
            DiagnosticElementMessage fuelMessage = this.diagnosticsHelper.getFuelMessage(this.vehicleStatusSource.getCurrentVehicle());
            String dashes;
            // Example: a fuel status of RED draws the fuel gauge critical with the refuel message
            // and dashes, sets the header critical, and tints the fuel icon red.
            switch (fuelMessage) {
                case RED:
                    this.dataPresenter.showCritical(getRangeText());
                    dashes = this.stringProvider.getString(R.string.global_dynamic_dashes);
                    this.fuelRangeModel.showCritical(this.stringProvider.getString(R.string.vehicle_status_label_refuel_immediately), dashes);
                    this.view.setFuelIconColorRes(R.color.red_state);
                    break;
                case UNKNOWN:
                    // An unknown fuel status only greys the icon and leaves the fuel gauge as it
                    // was last drawn.
                    this.view.setFuelIconColorRes(R.color.refreshing_info_block_icon_background);
                    break;
                case GREEN:
                    this.fuelRangeModel.showNormal(this.diagnosticsHelper.getFuelRangeText(), this.diagnosticsHelper.getFuelPercent());
                    this.view.setFuelIconColorRes(this.fuelRangeModel.getColorRes());
                    break;
                case FULL:
                    // A full tank fills the gauge to 1.0 with the fuel-full label.
                    this.fuelRangeModel.showFullRange(this.diagnosticsHelper.getFuelRangeText(), this.stringProvider.getString(R.string.vehicle_status_label_fuel_full), 1.0f);
                    this.view.setFuelIconColorRes(this.fuelRangeModel.getColorRes());
                    break;
                default:
                    break;
            }
            DiagnosticElementMessage batteryMessage = this.rangeDataSource.dataSource.getBatteryStatus();
            // The navigator's listener is the info block, set in its constructor, which shows or
            // hides the charge station row.
            this.refreshController.checkNavigationAvailability();
            switch (batteryMessage) {
                // A red battery is drawn like a green one here.
                case RED:
                case GREEN:
                    // The gauge gets the EV range text and battery level, and the icon takes
                    // whatever color the model then reports.
                    this.evRangeModel.showNormal(this.rangeDataSource.getEvRangeText(), this.rangeDataSource.getBatteryLevel());
                    this.view.setBatteryIconColorRes(this.evRangeModel.getColorRes());
                    break;
                case UNKNOWN:
                    // An unknown battery status only greys the icon.
                    this.view.setBatteryIconColorRes(R.color.refreshing_info_block_icon_background);
                    break;
                case FULL:
                    this.evRangeModel.showFullRange(this.rangeDataSource.getEvRangeText(), this.stringProvider.getString(R.string.vehicle_status_label_ev_battery_full), 1.0f);
                    this.view.setBatteryIconColorRes(this.evRangeModel.getColorRes());
                    break;
                default:
                    break;
            }
            // Checked last, so when the battery is critical and fuel is low together, the
            // low-range warning wins over any header text set above.
            if (this.rangeDataSource.isBatteryCritical() && this.diagnosticsHelper.isFuelLow(this.vehicleStatusSource.getCurrentVehicle())) {
                this.dataPresenter.showCritical(this.stringProvider.getString(R.string.vehicle_status_label_ev_low_range));
            }
            return;
        }
        showDashes();
    }

    private String getRangeText() {
        // Both the normal and the red-fuel header paths use this same combined total-range text.
        return this.rangeDataSource.unitFormatter.getRangeLabel(R.string.vehicle_status_label_combine_range_data, DiagnosticsElementKey.TOTAL_RANGE, -1);
    }

    /**
     * Greys both icons, shows both gauges unavailable with their own range text, and puts dashes
     * in the header.
     */
    private void showDashes() {
        this.view.setBatteryIconColorRes(R.color.refreshing_info_block_icon_background);
        this.view.setFuelIconColorRes(R.color.refreshing_info_block_icon_background);
        this.fuelRangeModel.showUnavailable(this.diagnosticsHelper.getFuelRangeText());
        this.evRangeModel.showUnavailable(this.rangeDataSource.getEvRangeText());
        this.dataPresenter.showUnavailable(this.stringProvider.getString(R.string.global_dynamic_dashes));
    }
}
