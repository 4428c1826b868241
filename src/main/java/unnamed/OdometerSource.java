package unnamed;

import com.gm.gemini.model.DiagnosticsElementKey;

/**
 * The vehicle's odometer readings as shown text: the value in the user's units followed by the
 * unit label, e.g. "12345 miles".
 */
public class OdometerSource {
    private final DiagnosticsValueFormatter formatter;
    private final DiagnosticsReader reader;

    public OdometerSource(DiagnosticsValueFormatter formatter, DiagnosticsReader reader) {
        this.formatter = formatter;
        this.reader = reader;
    }

    /** Whether the vehicle reported its lifetime odometer. */
    public boolean isAvailable() {
        return reader.hasValue(DiagnosticsElementKey.ODOMETER);
    }

    public String getLifetimeText() {
        return format(DiagnosticsElementKey.ODOMETER);
    }

    public String getTripText() {
        return format(DiagnosticsElementKey.ODOMETER_TRIP_A);
    }

    private String format(DiagnosticsElementKey key) {
        return formatter.getFormattedValue(key, -1) + " " + formatter.getUnitLabel(key);
    }
}
