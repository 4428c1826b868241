package unnamed;

import java.util.Locale;

/**
 * A planned departure time or a scheduled charge start or end, stored as an ISO time of day such
 * as "T07:30", which DateFormats.parser reads.
 */
public final class ScheduledChargeTimeElement extends BaseDiagnosticElement {

    public ScheduledChargeTimeElement(VehicleDataValue dataValue) {
        super(dataValue);
    }

    /**
     * A number counts minutes after midnight, so 450 gives "T07:30"; text is kept as it is.
     */
    @Override
    public final String getValueName() {
        Object value = this.dataValue.getValue();
        if (value instanceof Number) {
            int minutes = ((Number) value).intValue();
            return String.format(Locale.US, "T%02d:%02d", minutes / 60, minutes % 60);
        }
        return String.valueOf(value);
    }
}
