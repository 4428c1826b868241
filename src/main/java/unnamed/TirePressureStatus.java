/*
 * Computes a status message for each of four tires and answers questions about the whole set.
 * updateWheelMessages fills wheelMessages, indexed in the order of PRESSURE_STATUS_KEYS. A tire
 * whose value element came over the BLE channel gets a message derived from its pressure and the
 * front or rear placard; any other tire takes its reported status element. containsMessage and
 * allMessagesEqual only read the array, so they reflect the last update.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;

public final class TirePressureStatus {

    /**
     * Both key arrays list the tires in the same order: left front, left rear, right front, right
     * rear.
     */
    public static final DiagnosticsElementKey[] PRESSURE_VALUE_KEYS = {DiagnosticsElementKey.TIRE_PRESSURE_LF_VALUE, DiagnosticsElementKey.TIRE_PRESSURE_LR_VALUE, DiagnosticsElementKey.TIRE_PRESSURE_RF_VALUE, DiagnosticsElementKey.TIRE_PRESSURE_RR_VALUE};
    public static final DiagnosticsElementKey[] PRESSURE_STATUS_KEYS = {DiagnosticsElementKey.TIRE_PRESSURE_LF_STATUS, DiagnosticsElementKey.TIRE_PRESSURE_LR_STATUS, DiagnosticsElementKey.TIRE_PRESSURE_RF_STATUS, DiagnosticsElementKey.TIRE_PRESSURE_RR_STATUS};
    /**
     * A BLE reading at or below 92 percent of its placard turns GREEN into YELLOW. A placard of
     * 240 gives a bound of 220.8, so 220 is YELLOW and 230 stays GREEN.
     */
    static final double LIMIT_TIRE_PRESSURE_PLACARD_LOWER_BOUND_RATIO = 0.92;
    /**
     * BLE readings at or above this value are YELLOW before any placard check.
     */
    static final double LIMIT_TIRE_PRESSURE_BLE_VALUE_KPA = 1020.0;

    public final DiagnosticsReader diagnostics;

    public TirePressureStatus(DiagnosticsReader diagnostics) {
        this.diagnostics = diagnostics;
    }

    /**
     * All four tires read UNKNOWN until updateWheelMessages runs.
     */
    public DiagnosticElementMessage[] wheelMessages = {DiagnosticElementMessage.UNKNOWN, DiagnosticElementMessage.UNKNOWN, DiagnosticElementMessage.UNKNOWN, DiagnosticElementMessage.UNKNOWN};

    public final void updateWheelMessages() {
        for (int i = 0; i < PRESSURE_STATUS_KEYS.length; i++) {
            final DiagnosticsElementKey statusKey = PRESSURE_STATUS_KEYS[i];
            final DiagnosticsElementKey valueKey;

            // Maps each status key to the value key of the same tire; the default branch is not
            // reached for the four keys in the array.
            switch (statusKey) {
                case TIRE_PRESSURE_LF_STATUS:
                    valueKey = DiagnosticsElementKey.TIRE_PRESSURE_LF_VALUE;
                    break;
                case TIRE_PRESSURE_LR_STATUS:
                    valueKey = DiagnosticsElementKey.TIRE_PRESSURE_LR_VALUE;
                    break;
                case TIRE_PRESSURE_RF_STATUS:
                    valueKey = DiagnosticsElementKey.TIRE_PRESSURE_RF_VALUE;
                    break;
                case TIRE_PRESSURE_RR_STATUS:
                    valueKey = DiagnosticsElementKey.TIRE_PRESSURE_RR_VALUE;
                    break;
                default:
                    valueKey = null;
            }

            boolean bleFlag = false;
            final DiagnosticsElement element = diagnostics.getElement(valueKey);
            final double value = DiagnosticsReader.parseValue(element);
            // The channel is compared ignoring case, so "ble" counts too; a missing element takes
            // the status message path.
            if (element != null && element.getChannel().equalsIgnoreCase("BLE")) {
                bleFlag = true;
            }
            if (bleFlag) {
                wheelMessages[i] = this.pressureMessageFromBleValue(element, PRESSURE_STATUS_KEYS[i], value);
            } else {
                wheelMessages[i] = diagnostics.getMessage((PRESSURE_STATUS_KEYS[i]));
            }
        }

    }

    /**
     * Checks run in order. A high reading returns YELLOW. A missing placard, or any status other
     * than GREEN, returns the reported status. Only a GREEN status is compared against the placard
     * bound.
     */
    private DiagnosticElementMessage pressureMessageFromBleValue(DiagnosticsElement element, final DiagnosticsElementKey statusKey, final double value) {
        if (value >= LIMIT_TIRE_PRESSURE_BLE_VALUE_KPA) {
            return DiagnosticElementMessage.YELLOW;
        } else if (isFrontWheel(statusKey) ? !diagnostics.hasValue(DiagnosticsElementKey.TIRE_PRESSURE_PLACARD_FRONT) : !diagnostics.hasValue(DiagnosticsElementKey.TIRE_PRESSURE_PLACARD_REAR)) {
            return diagnostics.getMessage(statusKey);
        } else {
            DiagnosticElementMessage statusMessage = diagnostics.getMessage(statusKey);
            if (statusMessage == null || !statusMessage.equals(DiagnosticElementMessage.GREEN)) {
                return diagnostics.getMessage(statusKey);
            }
            final double placardValue = DiagnosticsReader.parseValue(isFrontWheel(statusKey) ? diagnostics.getElement(DiagnosticsElementKey.TIRE_PRESSURE_PLACARD_FRONT) : diagnostics.getElement(DiagnosticsElementKey.TIRE_PRESSURE_PLACARD_REAR));
            final double placardLowerBound = placardValue * LIMIT_TIRE_PRESSURE_PLACARD_LOWER_BOUND_RATIO;

            // An unparseable BLE value parses to -1.0, which is below any bound from a
            // non-negative placard, giving YELLOW.
            if (DiagnosticsReader.parseValue(element) <= placardLowerBound) {
                return DiagnosticElementMessage.YELLOW;
            } else {
                return DiagnosticElementMessage.GREEN;
            }
        }
    }

    private static boolean isFrontWheel(DiagnosticsElementKey key) {
        return key.equals(DiagnosticsElementKey.TIRE_PRESSURE_LF_STATUS) || key.equals(DiagnosticsElementKey.TIRE_PRESSURE_RF_STATUS);
    }

    public final boolean containsMessage(DiagnosticElementMessage message) {
        for (DiagnosticElementMessage wheelMessage : wheelMessages) {
            if (wheelMessage == message) {
                return true;
            }
        }
        return false;
    }

    /**
     * With four entries, this is true only when every tire has exactly this message; before any
     * update, allMessagesEqual(UNKNOWN) is true.
     */
    public final boolean allMessagesEqual(DiagnosticElementMessage message) {
        for (DiagnosticElementMessage wheelMessage : wheelMessages) {
            if (wheelMessage != message) {
                return false;
            }
        }
        return true;
    }
}
