/*
 * Charge states read from diagnostics text; fromName maps a null or unrecognized name to UNKNOWN
 * instead of throwing.
 */
package unnamed;

public enum ChargeState {
    CHARGING,
    CHARGING_COMPLETE,
    NOT_CHARGING,
    CHARGING_ABORTED,
    UNKNOWN;

    public static ChargeState fromName(String value) {
        try {
            return valueOf(value.toUpperCase());
        } catch (Exception e) {
            ChargeState.class.getSimpleName();
        }

        return UNKNOWN;
    }
}
