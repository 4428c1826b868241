/*
 * Holds the charge mode that setChargeMode sends as the CHARGE_MODE_TYPE extra.
 */
package unnamed;

public final class ChargeModeValue {
    public final int chargeMode;

    public ChargeModeValue(int chargeMode) {
        this.chargeMode = chargeMode;
    }
}
