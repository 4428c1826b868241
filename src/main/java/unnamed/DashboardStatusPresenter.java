/*
 * Chooses the one-line status shown on the dashboard vehicle card and pushes it to DashboardView.
 * update runs the main decision: a Bolt EV without a stored pairing key shows a setup prompt, and
 * the shared DiagnosticsCache is cleared when the unit set changes. Then either the alert chosen
 * by CandidateSorter is shown or, with no alerts, a wait message or a battery, total or fuel
 * range. onStart runs update and registers with the SetGuard, onStop unregisters, and bus events
 * for alert lists, OptionalRef and network state re-run the display. All title text passes through
 * isCardVisible, so nothing is written while the card is hidden.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.SystemOfMeasure;
import com.gm.gemini.model.UnitSet;
import com.gm.gemini.model.Vehicle;

import java.util.List;
import de.greenrobot.event.EventBus;

public final class DashboardStatusPresenter extends BaseStatusPresenter {

    public interface DashboardView {
        void setStatusIcon(int icon, int color, int foregroundColor);
        void setTitleDetail(int messageKey);
        void setTitleDetail(CharSequence message);
        ModelSpec getDiagnosticStrategy();
        void setCardTitle(int titleKey);
    }

    private final EventBus eventBus;
    private final BoltEvCondition vehicleState;
    /**
     * The view is assigned from outside after construction. It must be set before onStart or any
     * event, since update and the show methods dereference it.
     */
    public DashboardView view;
    private final DiagnosticNotEuCondition accessState;
    private final EvDataAccessor evData;
    private final FuelDataProvider fuelData;
    private final PropulsionTypeChecker chargeInfo;
    private final ErevPropulsionChecker rangeStatus;
    private final RegionResolver vehicleIdProvider;
    private final CandidateSorter summaryBuilder;
    private final DiagnosticsReader dataLoading;
    private final VehicleCommandSupport brandCheck;
    private final AccountManager vehicleProvider;
    private final DiagnosticsCache unitCache;
    private final SmrfVehicleQuery smrfCheck;
    private final SetGuard guard;

    public DashboardStatusPresenter(final EventBus eventBus,
                                    final SetGuard guard,
                                    final FuelDataProvider fuelData,
                                    final DiagnosticsReader dataLoading,
                                    final RegionResolver vin,
                                    final PropulsionTypeChecker chargeInfo,
                                    final BoltEvCondition vehicleState,
                                    final ErevPropulsionChecker rangeStatus,
                                    final EvDataAccessor evData,
                                    final DiagnosticNotEuCondition accessState,
                                    final VehicleCommandSupport vehicleCommandSupport,
                                    final SmrfVehicleQuery smrfUtil,
                                    final AccountManager vehicleProvider,
                                    final DiagnosticsCache unitCache) {
        super(new EventDispatcher(eventBus));
        this.guard = guard;
        this.eventBus = eventBus;
        this.chargeInfo = chargeInfo;
        this.vehicleState = vehicleState;
        this.rangeStatus = rangeStatus;
        this.evData = evData;
        this.accessState = accessState;
        summaryBuilder = new CandidateSorter();
        this.fuelData = fuelData;
        this.dataLoading = dataLoading;
        this.vehicleIdProvider = vin;
        brandCheck = vehicleCommandSupport;
        this.smrfCheck = smrfUtil;
        this.unitCache = unitCache;
        this.vehicleProvider = vehicleProvider;
    }

    public void onStart() {
        // A hidden card is neither updated nor registered with the guard.
        if (isCardVisible()) {
            update();
            guard.insertIfAbsent(this);
        }
    }

    public void onStop() {
        guard.removeIfPresent(this);
    }

    @Override
    public void update() {
        // The pairing-key check applies to Bolt EVs where the brand condition is unmet or the
        // access condition is met. Without a current vehicle, an empty id is passed to
        // hasPairingKey.
        if (vehicleState.isBoltEv() &&
                (!brandCheck.isMet() || accessState.isMet())) {
            final Vehicle currentVehicle = vehicleProvider.getCurrentVehicle();
            if (!smrfCheck.hasPairingKey(currentVehicle != null ? currentVehicle.getSmrfId() : "")) {
                showTitleDetail(R.string.ble_pairing_label_keypass_setup_required);
                // Returning here skips the unit-cache sync and alert handling, so the setup prompt
                // stays until a key exists.
                return;
            }
        }

        final UnitSet unitSet = vehicleProvider.getUnitSet();
        // An account without a unit set falls back to SystemOfMeasure's default code, which still
        // drives the cache check below.
        final String unitSetCode = unitSet != null ? unitSet.getCode() :
                SystemOfMeasure.getDefaultUnitSet();

        // Cached values are dropped when the unit set changes
        if (!unitCache.unitSetCode.equalsIgnoreCase(unitSetCode)) {
            unitCache.invalidate();
            // Storing the new code means the next update with the same unit set keeps the cache;
            // the comparison ignores case.
            unitCache.unitSetCode = unitSetCode;
        }

        final List<AlertList.AlertItem> alerts = CandidateSorter.collectCandidates(view.getDiagnosticStrategy());
        if (alerts.isEmpty()) {
            // With no alerts yet and diagnostics still loading, a wait message is shown instead of
            // range text.
            if (dataLoading.isDiagnosticsInProgress()) {
                showTitleDetail(R.string.global_dynamic_text_please_wait);
            } else {
                // The card title attribute depends on the brand condition and is set before the
                // range text is chosen.
                view.setCardTitle(brandCheck.isMet() ? R.attr.dashboardCard : R.attr.brandDashboardCard);
                // Range sources are tried in order: EV range for BEV or Bolt EV, then total range
                // for EREV when the diagnostics hold it, then fuel range, and otherwise a
                // not-available message.
                if ((chargeInfo.isBev() ||
                        vehicleState.isBoltEv()) &&
                        evData.hasEvRange()) {
                    showBatteryRange();
                } else if (rangeStatus.isErev() &&
                        evData.dataSource.diagnostics.hasValue(DiagnosticsElementKey.TOTAL_RANGE)) {
                    showTotalRange();
                } else if (fuelData.hasFuelRange()) {
                    showFuelRange();
                } else {
                    showTitleDetail(R.string.dashboard_vehicle_status_data_not_available);
                }
            }
        } else {
            showStatus(summaryBuilder.selectBest(alerts));
        }
    }

    public void onEventMainThread(final AlertList alerts) {
        // A posted alert list replaces the current status directly, without re-running update's
        // checks.
        showStatus(summaryBuilder.selectBest(alerts.items));
    }

    public void onEventMainThread(final OptionalRef optional) {
        // The sticky OptionalRef is removed first so it is not delivered again, then the card is
        // rebuilt.
        eventBus.removeStickyEvent(optional);
        update();
    }

    @Override
    public void onEventMainThread(final NetworkStateEvent networkStateEvent) {
        // Network state changes clear cached formatted values so that update reads them afresh.
        unitCache.invalidate();
        update();
    }

    private void showStatus(AlertList.AlertType alertType) {
        // BATTERY leaves the icon as it is, while the other listed types set a red icon first.
        // Types with no case leave the view unchanged.
        switch (alertType) {
            case TIRE_PRESSURE:
                view.setStatusIcon(R.drawable.icon_tires_bad, R.color.red_state, R.color.available_info_block_icon_foreground);
                showTitleDetail(R.string.notifications_label_vehicle_status_dashboard_red_tire);
                break;
            case DIESEL_EXHAUST_FLUID:
                view.setStatusIcon(R.drawable.icon_adblue, R.color.red_state, R.color.available_info_block_icon_foreground);
                showTitleDetail(R.string.def_text_critcally_low);
                break;
            case BATTERY:
                showBatteryRange();
                break;
            case FUEL_AND_BATTERY:
                view.setStatusIcon(R.drawable.icon_fuel_range, R.color.red_state, R.color.available_info_block_icon_foreground);
                showTotalRange();
                break;
            case FUEL:
                view.setStatusIcon(R.drawable.icon_fuel_range, R.color.red_state, R.color.available_info_block_icon_foreground);
                showFuelRange();
                break;
        }
    }

    private void showBatteryRange() {
        // The low-range warning needs both an EV range value and a RED battery status; otherwise
        // the EV range is shown with its unit label.
        if (evData.hasEvRange() && evData.isBatteryCritical()) {
            showTitleDetail(R.string.vehicle_status_label_ev_low_range);
        } else {
            showTitleDetail(evData.unitFormatter.getValueLabel(R.string.vehicle_status_fuel_level_mile_range,
                    DiagnosticsElementKey.EV_RANGE));
        }
    }

    private void showTotalRange() {
        // The low-range warning here needs a critical battery and low fuel for the region
        // together; either one alone still shows the total range.
        if (evData.isBatteryCritical() && fuelData.isLowFuel(vehicleIdProvider.getRegion())) {
            showTitleDetail(R.string.vehicle_status_label_ev_low_range);
        } else {
            showTitleDetail(evData.unitFormatter.getRangeLabel(R.string.vehicle_status_fuel_level_mile_range,
                    DiagnosticsElementKey.TOTAL_RANGE, -1));
        }
    }

    private void showFuelRange() {
        // A RED fuel message for the current region switches to the refuel warning.
        if (fuelData.hasFuelRange() && fuelData.getFuelMessage(vehicleIdProvider.getRegion()) == DiagnosticElementMessage.RED) {
            showTitleDetail(R.string.vehicle_status_label_refuel_immediately);
        } else {
            showTitleDetail(fuelData.getFuelRangeText());
        }
    }

    private void showTitleDetail(int message) {
        if (isCardVisible()) {
            view.setTitleDetail(message);
        }
    }

    private void showTitleDetail(CharSequence message) {
        if (isCardVisible()) {
            view.setTitleDetail(message);
        }
    }

    private boolean isCardVisible() {
        return vehicleState.isBoltEv() || !accessState.isMet();
    }
}
