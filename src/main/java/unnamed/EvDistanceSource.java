package unnamed;

import com.gm.gemini.model.DiagnosticsElementKey;

/**
 * The distances the vehicle drove on electric power as shown text: the value in the user's units
 * followed by the unit label, e.g. "1234 miles".
 */
public class EvDistanceSource {
    private final DiagnosticsValueFormatter formatter;

    public EvDistanceSource(DiagnosticsValueFormatter formatter) {
        this.formatter = formatter;
    }

    public String getLifetimeDistance() {
        return format(DiagnosticsElementKey.LIFETIME_EV_DISTANCE);
    }

    public String getLastTripDistance() {
        return format(DiagnosticsElementKey.LAST_TRIP_EV_DISTANCE);
    }

    private String format(DiagnosticsElementKey key) {
        return formatter.getFormattedValue(key, -1) + " " + formatter.getUnitLabel(key);
    }
}
