package unnamed;

import android.widget.Checkable;

import com.gm.gemini.model.ChargeMode;
import com.gm.plugin.vehicle_status.ui.fullscreen.CheckableItemLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter class for mediating access to checkbox values
 */
public final class ChargeModePresenter2 implements CheckableItemLinearLayout.OnItemClickListener {

    /**
     * The {@link ChargeModeView} containing ID of views.
     */
    public ChargeModeView modeView;

    /**
     * Listener to notify of any mode changes.
     */
    public ChargeModeListener listener;

    /**
     * The mode views of the block, filled by the info block.
     */
    public final List<Checkable> chargeModeViews = new ArrayList<>();

    /**
     * ID for the label of the departure checkbox.
     */
    public static final int labelDeparture = R.string.charge_mode_label_departure;

    /**
     * ID for the label of the rate based checkbox.
     */
    public static final int labelDepartureRate = R.string.charge_mode_label_departure_rate;

    /**
     * ID for the label for the immediate checkbox.
     */
    public static final int labelImmediate = R.string.charge_mode_label_immediate;

    /**
     * The {@link ChargeSettingsContext} to be modified.
     */
    public final ChargeSettingsContext chargeSettings;

    private final ChargingStatusProvider chargeStatus;
    private final StringResolver resources;

    /**
     * Constructor for ChargeModePresenter2
     *
     * @param chargeSettings {@link ChargeSettingsContext} implementing child-class
     */
    public ChargeModePresenter2(ChargeSettingsContext chargeSettings,
                                ChargingStatusProvider chargingStatus, StringResolver resources) {
        this.chargeSettings = chargeSettings;
        this.chargeStatus = chargingStatus;
        this.resources = resources;
    }

    /**
     * Handles item clicked event
     *
     * @param labelRes The resource ID of the charge mode.
     */
    @Override
    public void onItemClicked(int labelRes) {
        // Labels are compared by resource ID. Any other ID is ignored and no listener is notified.
        if (labelRes == labelImmediate) {
            notifyModeSelected(ChargeMode.IMMEDIATE);
        } else if (labelRes == labelDeparture) {
            notifyModeSelected(ChargeMode.DEPARTURE_BASED);
        } else if (labelRes == labelDepartureRate) {
            notifyModeSelected(ChargeMode.RATE_BASED);
        }
    }

    /**
     * Notifies listener of selection of mode.
     *
     * @param mode The {@link ChargeMode} mode being changed.
     */
    private void notifyModeSelected(ChargeMode mode) {
        // The listener is optional. Clicks made before one is set are dropped.
        if (listener != null) {
            listener.onChargeModeSelected(mode);
        }
    }

    /**
     * Checks the box for the provider's current mode. UNKNOWN and other modes leave the checkboxes
     * as they are. A null mode throws NullPointerException in the switch.
     */
    public void updateCheckboxes() {
        ChargeMode chargeMode = chargeStatus.getChargeMode();

        switch (chargeMode) {
            case IMMEDIATE:
                modeView.setCheckboxChecked(labelImmediate);
                break;

            case DEPARTURE_BASED:
                modeView.setCheckboxChecked(labelDeparture);
                break;

            case RATE_BASED:
                modeView.setCheckboxChecked(labelDepartureRate);
                break;

            default:
                break;
        }

        // The select-mode prompt is set whatever the current mode is.
        chargeSettings.setDynamicText(resources.getString(R.string.charge_mode_label_select_mode));
    }

    /**
     * The View back-end for this presenter, allowing for checkboxes to be updated.
     */
    public interface ChargeModeView extends InfoView, ChargeSettingsContext.ChargeSettingsContextView {
        /**
         * Mark a checkbox as checked
         *
         * @param resId The label of the checkbox to be checked
         */
        void setCheckboxChecked(int resId);
    }
}
