package unnamed;

import com.gm.gemini.model.ChargeMode;

/**
 * Holds the vehicle's current charging state as last reported.
 */
public interface VehicleStatusHolder {
    /** UNKNOWN when the vehicle reported no charge mode. */
    ChargeMode getChargeMode();
}
