/*
 * Keeps a two-option charge power reduction choice in step with the charger power level the
 * vehicle reports and with the outcome of the power level command. A checked item id is mapped to
 * a level, and callbacks hear whether that choice differs from the current level. refreshCheckbox
 * writes the current level back to the view. The onEventMainThread handlers react to reset,
 * dismiss, network and periodic data events: they dismiss progress, refresh the check state and,
 * on a reset or a successful power level command, clear changes and navigate back. The caller must
 * set view and both item ids before items are checked or events arrive; callbacks may stay null.
 */
package unnamed;

import com.gm.gemini.model.VehicleRequestState;
import com.gm.plugin.vehicle_status.ui.fullscreen.CheckableItemLinearLayout;

public final class ChargeReductionController implements CheckableItemLinearLayout.OnItemCheckedListener {
    /**
     * Level the user last picked through onItemChecked; it is stored before the null check on
     * callbacks, so it is kept even with no callbacks.
     */
    ChargeReductionLevel selectedLevel;
    public ReductionView view;
    public ReductionCallbacks callbacks;
    /**
     * View ids of the two checkable items. onItemChecked compares against them and refreshCheckbox
     * writes them, so they must match the ids the view uses.
     */
    public int noReductionItemId;
    public int reductionItemId;
    final ChargingStatusProvider chargingStatusProvider;
    public final ChargeRequestHolder chargeRequestHolder;
    public final StringProvider stringProvider;
    public final ChargeSettingsContext chargeSettingsContext;
    final ProgressDialogs progressDialogs;
    public final SetGuard eventBus;
    final TelematicsGate telematicsGate;
    private final Navigator featureFlags;

    public interface ReductionView extends InfoBlockView, ChargeSettingsContext.ChargeSettingsContextView {
        void setCheckboxChecked(int i);

        void setReductionLevel(int i);
    }

    public ChargeReductionController(ChargeRequestHolder chargeRequestHolder, ChargingStatusProvider chargingStatusProvider, StringProvider stringProvider, ChargeSettingsContext chargeSettingsContext, ProgressDialogs progressDialogs, SetGuard eventBus, TelematicsGate telematicsGate, Navigator featureFlags) {
        this.chargeRequestHolder = chargeRequestHolder;
        this.chargingStatusProvider = chargingStatusProvider;
        this.stringProvider = stringProvider;
        this.chargeSettingsContext = chargeSettingsContext;
        this.progressDialogs = progressDialogs;
        this.eventBus = eventBus;
        this.telematicsGate = telematicsGate;
        this.featureFlags = featureFlags;
    }

    @Override
    public final void onItemChecked(int i) {
        // Any id other than the two known ones is ignored, so no level is selected and no callback
        // runs.
        if (i == this.noReductionItemId) {
            selectLevel(ChargeReductionLevel.NO_REDUCTION);
        } else if (i == this.reductionItemId) {
            selectLevel(ChargeReductionLevel.REDUCTION_CHARGE_LEVEL_1);
        }
    }

    /**
     * A reset dismisses progress and re-shows the vehicle's current level, so an unsaved selection
     * disappears; it then tells callbacks and navigates back.
     */
    public final void onEventMainThread(ResetEvent resetEvent) {
        this.progressDialogs.dismiss();
        refreshCheckbox();
        resetChanges();
    }

    public final void onEventMainThread(DismissEvent dismissEvent) {
        this.progressDialogs.dismiss();
    }

    /**
     * The check state is refreshed only for a succeeded request with callbacks present and no
     * active reduction reported; while callbacks report an active reduction, the checked item is
     * left as it is.
     */
    public final void onEventMainThread(NetworkStateEvent networkStateEvent) {
        if (networkStateEvent != null && networkStateEvent.request != null && networkStateEvent.request.vehicleRequestState == VehicleRequestState.SUCCEEDED && this.callbacks != null && !this.callbacks.hasActiveReduction()) {
            refreshCheckbox();
        }
    }

    public final void onEventMainThread(PeriodicDataEvent periodicDataEvent) {
        // Only a valid event for a setChargerPowerLevel command, matched without regard to case,
        // whose request is no longer IN_PROGRESS counts. A null event or request yields false, so
        // the request is never dereferenced below when it is null.
        boolean z = (periodicDataEvent == null || !periodicDataEvent.valid || periodicDataEvent.request == null || !"setChargerPowerLevel".equalsIgnoreCase(periodicDataEvent.request.vehicleCommand) || VehicleRequestState.IN_PROGRESS == periodicDataEvent.request.vehicleRequestState) ? false : true;
        if (z) {
            this.progressDialogs.dismiss();
            // Progress is dismissed for any finished state, but changes are reset and the screen
            // is left only on SUCCEEDED; any other finished state keeps the screen open.
            if (periodicDataEvent.request.vehicleRequestState == VehicleRequestState.SUCCEEDED) {
                resetChanges();
            }
        }
    }

    private void resetChanges() {
        if (this.callbacks != null) {
            this.callbacks.onReset();
        }
        // Navigates back even when callbacks is null.
        this.featureFlags.navigateBack();
    }

    private void selectLevel(ChargeReductionLevel chargeReductionLevel) {
        boolean z = false;
        this.selectedLevel = chargeReductionLevel;
        // The choice counts as a change when it differs from the level the charger reports;
        // picking the current level again tells callbacks to reset instead. Example: with the
        // charger at NO_REDUCTION, checking reductionItemId selects REDUCTION_CHARGE_LEVEL_1,
        // which differs, so onReductionChanged runs.
        if (this.chargingStatusProvider.getChargerPowerLevel() != chargeReductionLevel) {
            z = true;
        }
        if (this.callbacks == null) {
            return;
        }
        if (z) {
            this.callbacks.onReductionChanged();
        } else {
            this.callbacks.onReset();
        }
    }

    /**
     * Any charger level other than the two known ones leaves the check state unchanged.
     */
    public final void refreshCheckbox() {
        ChargeReductionLevel chargerPowerLevel = this.chargingStatusProvider.getChargerPowerLevel();
        if (ChargeReductionLevel.NO_REDUCTION == chargerPowerLevel) {
            this.view.setCheckboxChecked(this.noReductionItemId);
        } else if (ChargeReductionLevel.REDUCTION_CHARGE_LEVEL_1 == chargerPowerLevel) {
            this.view.setCheckboxChecked(this.reductionItemId);
        }
    }
}
