/*
 * Fills the charge-mode selection header and the departure-times button from the current charge
 * mode and diagnostics state. Network-state events simply rerun updateView. While diagnostics run
 * the header shows an updating state; otherwise it shows a label for the current mode. The
 * departure-times button is then enabled only for departure-based or rate-based modes. The view
 * field must be assigned from outside before updateView runs, since it is used without a null
 * check.
 */
package unnamed;

import com.gm.gemini.model.ChargeMode;

public final class ChargeModeSelectionPresenter {

    public static final int titleChargeMode = R.string.vehicle_status_label_change_charge_mode;
    public static final int titleDepartureTimes = R.string.charge_mode_label_edit_departure_times;

    public final ChargeSettingsContext bus;
    public final SetGuard bus2;
    public final Navigator analytics;

    public ChargeModeSelectionView view;

    private final ChargingStatusProvider chargeSettings;
    private final DiagnosticsReader vehicleStatus;

    public ChargeModeSelectionPresenter(ChargeSettingsContext bus, SetGuard bus2, DiagnosticsReader vehicleStatus,
                                        ChargingStatusProvider chargeSettings, Navigator analytics) {
        this.bus = bus;
        this.bus2 = bus2;
        this.vehicleStatus = vehicleStatus;
        this.chargeSettings = chargeSettings;
        this.analytics = analytics;
    }

    /**
     * Any network-state event triggers a full refresh; the event's contents are not read.
     */
    public void onEventMainThread(NetworkStateEvent networkStateEvent) {
        updateView();
    }

    /**
     * Updates view with latest {@link ChargeMode} from {@link ChargingStatusProvider}.
     */
    public void updateView() {
        // update the header data
        if (vehicleStatus.isDiagnosticsInProgress()) {
            bus.showUpdating();
        } else {
            ChargingStatusProvider chargeSettings = this.chargeSettings;
            ChargeMode chargeMode = chargeSettings.getChargeMode();
            // Maps the mode to a header label: IMMEDIATE, DEPARTURE_BASED and RATE_BASED each get
            // their own string, and any other mode, UNKNOWN included, falls back to the provider's
            // dashes text.
            bus.setDynamicText(ChargeMode.IMMEDIATE == chargeMode ? chargeSettings.strings.getString(R.string.charge_mode_label_immediate) :
                    ChargeMode.DEPARTURE_BASED == chargeMode ? chargeSettings.strings.getString(
                            R.string.charge_mode_label_departure) :
                            ChargeMode.RATE_BASED == chargeMode ? chargeSettings.strings.getString(R.string.charge_mode_label_departure_rate):
                                    chargeSettings.getDashesText());
        }

        // set the enabled state of departure based buttons
        ChargingStatusProvider chargeSettings = this.chargeSettings;
        // This runs in both branches above, so the button's enabled state follows the charge mode
        // even while the header shows updating.
        boolean enabled = (ChargeMode.DEPARTURE_BASED == chargeSettings.getChargeMode()) ||
                          (ChargeMode.RATE_BASED == chargeSettings.getChargeMode());
        view.setButtonEnabled(titleDepartureTimes, enabled);

        // show departure times button if no departure times have been set
        if (!this.chargeSettings.hasDepartureTimes()) {
            // Nothing here reverses this call when departure times do exist, so the button keeps
            // whatever clickable state it already had.
            view.setClickableButtonByTitle(titleDepartureTimes);
        }
    }

    /**
     * The view used by the {@link ChargeModeSelectionPresenter}
     */
    public interface ChargeModeSelectionView extends ChargeSettingsContext.ChargeSettingsContextView {

        void setButtonEnabled(int id, boolean enabled);

        void setButtons(int... titles);

        void setClickableButtonByTitle(int id);

    }
}
