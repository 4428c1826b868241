/*
 * Supplies lifetime and last-trip efficiency text for the LIFETIME_MPGE and
 * LAST_TRIP_ELECTRIC_ECON keys, reading both through the shared formatter with a display cap of
 * 250. Each value is put into the resource format string together with an energy unit chosen from
 * the configured unit of measure.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.UnitOfMeasure;

public final class ErevEfficiencyItem extends EfficiencyItemBase {

    private final StringResolver strings;

    public ErevEfficiencyItem(final DiagnosticsValueFormatter formatter,
                              final StringResolver strings) {
        super(formatter,
                DiagnosticsElementKey.LIFETIME_MPGE,
                DiagnosticsElementKey.LAST_TRIP_ELECTRIC_ECON,
                R.string.vehicle_status_label_efficiency_erev_data,
                R.string.vehicle_status_label_erev_efficiency,
                R.string.vehicle_status_button_label_last_charge,
                250);
        this.strings = strings;
    }

    @Override
    public String getLifetimeEfficiency() {
        return formatEfficiency(lifetimeKey);
    }

    @Override
    public String getLastTripEfficiency() {
        return formatEfficiency(lastTripKey);
    }

    private String formatEfficiency(final DiagnosticsElementKey key) {
        final String result = strings.getString(formatResId);
        // A value of 250 or more shows as 250+, and blank text falls back to dashes.
        String efficiency = formatter.getFormattedValue(key, 250);
        efficiency = StringUtils3.isBlank(efficiency) ? strings.getString(R.string.global_dynamic_dashes) : efficiency;
        final UnitOfMeasure unitOfMeasure = formatter.getUnitOfMeasure(key);
        String unit = "";

        // Metric equivalent units map to kilowatt-hours per 100 km and MPGe maps to miles per
        // kilowatt-hour; any other unit leaves the unit text empty.
        if (unitOfMeasure == UnitOfMeasure.KILOMETERS_PER_LITER_EQUIV || unitOfMeasure == UnitOfMeasure.LITERS_PER_100KM_EQUIV) {
            unit = strings.getString(R.string.global_unit_kilowatt_hours_per_100_kilometers);
        } else if (unitOfMeasure == UnitOfMeasure.MILES_PER_GALLON_EQUIV) {
            unit = strings.getString(R.string.global_unit_miles_per_kilowatt_hour);
        }

        // The format string takes the efficiency first, then the unit.
        return String.format(result, efficiency, unit);
    }
}
