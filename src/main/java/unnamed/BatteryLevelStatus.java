/*
 * Maps the current EV battery level reading from DiagnosticsReader to a display message by placing
 * the parsed number in fixed bands.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;

/**
 * The class determines Battery Level status
 */
public final class BatteryLevelStatus {

    public final DiagnosticsReader diagnostics;

    public BatteryLevelStatus(DiagnosticsReader diagnostics) {
        this.diagnostics = diagnostics;
    }

    public final DiagnosticElementMessage getBatteryStatus() {
        final double batteryLevel = diagnostics.getNumericValue(DiagnosticsElementKey.EV_BATTERY_LEVEL);

        // From 0 to 12 inclusive is RED, 12.5 is GREEN, and 98 or more is FULL. The -1.0 that
        // DiagnosticsReader returns for a missing or unparseable value falls through to UNKNOWN.
        if (batteryLevel >= 0 && batteryLevel <= 12) {
            return DiagnosticElementMessage.RED;
        } else if (batteryLevel > 12 && batteryLevel < 98) {
            return DiagnosticElementMessage.GREEN;
        } else if (batteryLevel >= 98) {
            return DiagnosticElementMessage.FULL;
        } else {
            return DiagnosticElementMessage.UNKNOWN;
        }
    }
}
