/*
 * Static text helpers for a vehicle. Each one returns an empty string for a null vehicle instead
 * of throwing.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Joiner;

/**
 * Display texts of a vehicle: year, make and model joined by single spaces, skipping missing parts.
 */
public final class VehicleFormatter {

    private VehicleFormatter() {
    }

    public static String format(Vehicle vehicle) {
        if (vehicle == null) {
            return "";
        }
        // Null parts are dropped along with their space. For example, year "2016", make null and
        // model "Volt" gives "2016 Volt", and all three null gives an empty string.
        return Joiner.on(' ').skipNulls().join(vehicle.getYear(), vehicle.getMake(), vehicle.getModel());
    }

    public static String getDescription(Vehicle vehicle) {
        return format(vehicle);
    }

    public static String getNickname(Vehicle vehicle) {
        if (vehicle == null) {
            return "";
        }
        // The same join as format but without the year.
        return Joiner.on(' ').skipNulls().join(vehicle.getMake(), vehicle.getModel());
    }

    public static String formatVin(Vehicle vehicle) {
        if (vehicle == null || vehicle.getVin() == null) {
            return "";
        }
        return vehicle.getVin();
    }
}
