package unnamed;

import com.gm.gemini.model.ChargeMode;

/**
 * Hears which charge mode the user picked.
 */
public interface ChargeModeListener {
    void onChargeModeSelected(ChargeMode chargeMode);

    /**
     * Hears the priority charging the user switched on or off.
     */
    void setEditable(boolean priorityCharging);
}
