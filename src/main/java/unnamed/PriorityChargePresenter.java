/*
 * Controls the priority charge block: its visibility by charge mode, the state and enablement of
 * its switch, and its dynamic text. Availability is judged through a command support gate, which
 * needs a vehicle. The gate checks getPriorityCharging before the block is shown and
 * setPriorityCharging before the switch is enabled. The view field must be set before any method
 * runs.
 */
package unnamed;

import com.gm.gemini.model.ChargeMode;
import com.gm.onstar.sdk.response.CommandType;

public final class PriorityChargePresenter {
    public final ChargingStatusProvider chargingStatusProvider;
    public final StringProvider stringProvider;
    public PriorityChargeView view;
    public ChargeModeListener chargeModeListener;
    private RefreshState refreshState;
    private CommandSupportGate commandSupportGate;

    public interface PriorityChargeView extends InfoBlockView {
        void setDynamicText(String str);

        void setIconBackgroundColorAttr(int i);

        void setIconForegroundColorRes(int i);

        void setPriorityChargeSwitchChecked(boolean z);

        void setPriorityChargeSwitchContentDescription(String str);

        void setPriorityChargeSwitchEnabled(boolean z);

        void setSectionLabel(int i);
    }

    public PriorityChargePresenter(ChargingStatusProvider chargingStatusProvider, StringProvider stringProvider, RefreshState refreshState, CommandSupportGate commandSupportGate) {
        this.chargingStatusProvider = chargingStatusProvider;
        this.stringProvider = stringProvider;
        this.refreshState = refreshState;
        this.commandSupportGate = commandSupportGate;
    }

    public final void updatePriorityChargeSwitch() {
        CommandSupportGate commandSupportGate = this.commandSupportGate;
        // Without a vehicle the command is not checked and counts as unavailable.
        boolean isVehicleReady = commandSupportGate.vehicleFactory.hasVehicle() ? commandSupportGate.isCommandAvailable(CommandType.setPriorityCharging) : false;
        // The switch is enabled only when the set command is available and no diagnostics refresh
        // runs; when it is disabled, its checked state is left as it was.
        if (isVehicleReady && !this.refreshState.isDiagnosticsInProgress()) {
            this.view.setPriorityChargeSwitchChecked(this.chargingStatusProvider.isPriorityChargingActive());
            this.view.setPriorityChargeSwitchEnabled(true);
            return;
        }
        this.view.setPriorityChargeSwitchEnabled(false);
    }

    public final void updateDynamicText() {
        this.view.setDynamicText(this.chargingStatusProvider.getPriorityChargingLabel());
    }

    public final void onChargeModeChanged(ChargeMode chargeMode) {
        // Only departure-based and rate-based modes can show the block; any other mode, or an
        // unavailable get command, falls through to hide it.
        if (ChargeMode.DEPARTURE_BASED == chargeMode || ChargeMode.RATE_BASED == chargeMode) {
            CommandSupportGate commandSupportGate = this.commandSupportGate;
            boolean isVehicleReady = commandSupportGate.vehicleFactory.hasVehicle() ? commandSupportGate.isCommandAvailable(CommandType.getPriorityCharging) : false;
            if (isVehicleReady) {
                this.view.showBlock();
                return;
            }
        }
        this.view.hideBlock();
        // After hiding, the switch state is refreshed; the show path returns without doing so.
        updatePriorityChargeSwitch();
    }
}
