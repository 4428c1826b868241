/*
 * Supplies lifetime and last-trip fuel-economy text by configuring the base item with fuel economy
 * keys, the same resources as the electric item, and a display cap of 250.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticsElementKey;

public final class FuelEfficiencyItem extends EfficiencyItemBase {

    public FuelEfficiencyItem(final DiagnosticsValueFormatter formatter) {
        super(formatter, DiagnosticsElementKey.LIFETIME_FUEL_ECON, DiagnosticsElementKey.LAST_TRIP_FUEL_ECON,
                R.string.vehicle_status_label_efficiency_erev_data,
                R.string.vehicle_status_label_erev_efficiency,
                R.string.vehicle_status_button_label_last_charge,
                250);
    }
}
