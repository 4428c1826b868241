package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.Region;
import com.gm.gemini.model.Vehicle;

/**
 * The fuel readings of the current vehicle, as the fuel level block shows them.
 */
public final class DiagnosticsRepository {
    public final Diagnostics diagnostics;
    private final DiagnosticsReader reader;
    private final DiagnosticsValueFormatter formatter;

    public DiagnosticsRepository(DiagnosticsReader reader, DiagnosticsValueFormatter formatter) {
        this.reader = reader;
        this.formatter = formatter;
        this.diagnostics = new Diagnostics();
    }

    public final boolean hasFuelLevelData() {
        return reader.hasValue(DiagnosticsElementKey.FUEL_LEVEL);
    }

    public final boolean hasFuelAmountData() {
        return reader.hasValue(DiagnosticsElementKey.FUEL_AMOUNT);
    }

    public final boolean hasFuelRangeData() {
        return reader.hasValue(DiagnosticsElementKey.TOTAL_RANGE);
    }

    /** The message the vehicle gives with its fuel level; the same in every region. */
    public final DiagnosticElementMessage getFuelLevelMessage(Region region) {
        DiagnosticsElement element = reader.getElement(DiagnosticsElementKey.FUEL_LEVEL);
        DiagnosticElementMessage message = DiagnosticElementMessage.messageFromString(element != null ? element.getMessage() : null);
        return message != null ? message : DiagnosticElementMessage.UNKNOWN;
    }

    /** The fuel level with its unit, e.g. "45 %". */
    public final String getFuelLevelText() {
        return format(DiagnosticsElementKey.FUEL_LEVEL);
    }

    /** The range on the fuel left, with its unit, e.g. "250 miles". */
    public final String getFuelRangeText() {
        return format(DiagnosticsElementKey.TOTAL_RANGE);
    }

    private String format(DiagnosticsElementKey key) {
        return formatter.getFormattedValue(key, -1) + " " + formatter.getUnitLabel(key);
    }

    /** What the vehicle supports and its values put in display text. */
    public final class Diagnostics {

        /** Whether the current vehicle lists the diagnostic, e.g. "FUEL TANK INFO", as supported. */
        public final boolean isSupported(String diagnosticName) {
            Vehicle vehicle = reader.getVehicle();
            return vehicle != null && vehicle.getSupportedDiagnostics() != null
                    && vehicle.getSupportedDiagnostics().contains(diagnosticName);
        }

        /** The format resource filled with the key's value and its unit; truncate -1 means no cap. */
        public final String formatValue(int formatResId, DiagnosticsElementKey key, int truncate) {
            return formatter.getRangeLabel(formatResId, key, truncate);
        }
    }
}
