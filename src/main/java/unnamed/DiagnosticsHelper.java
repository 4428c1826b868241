package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.Vehicle;

/**
 * Reads the fuel side of a vehicle with both fuel and battery: range, amount and level, and the
 * fuel level judged with the account region's thresholds.
 */
public final class DiagnosticsHelper {
    public final FuelLevelStatus fuelStatus;
    public final DiagnosticsValueFormatter unitFormatter;
    private final RegionResolver regionProvider;

    public DiagnosticsHelper(final FuelLevelStatus fuelStatus, final DiagnosticsValueFormatter unitFormatter, final RegionResolver regionProvider) {
        this.fuelStatus = fuelStatus;
        this.unitFormatter = unitFormatter;
        this.regionProvider = regionProvider;
    }

    public boolean hasFuelRange() {
        return fuelStatus.diagnostics.hasValue(DiagnosticsElementKey.TOTAL_RANGE);
    }

    /**
     * Whether the fuel amount is known.
     */
    public boolean hasFuelStatus() {
        return fuelStatus.diagnostics.hasValue(DiagnosticsElementKey.FUEL_AMOUNT);
    }

    public boolean hasFuelLevel() {
        return fuelStatus.diagnostics.hasValue(DiagnosticsElementKey.FUEL_LEVEL);
    }

    /**
     * UNKNOWN without a vehicle.
     */
    public DiagnosticElementMessage getFuelMessage(Vehicle vehicle) {
        if (vehicle == null) {
            return DiagnosticElementMessage.UNKNOWN;
        }
        return fuelStatus.getFuelLevelMessage(regionProvider.getRegion());
    }

    /**
     * Only a RED fuel level counts as low.
     */
    public boolean isFuelLow(Vehicle vehicle) {
        return getFuelMessage(vehicle) == DiagnosticElementMessage.RED;
    }

    /**
     * The range on the fuel left with its unit; a truncate of -1 means no "N+" cap.
     */
    public String getFuelRangeText() {
        return unitFormatter.getRangeLabel(R.string.vehicle_status_label_combine_range_data, DiagnosticsElementKey.TOTAL_RANGE, -1);
    }

    /**
     * The fuel level as a fraction, so 45 % gives 0.45; a missing level gives -0.01.
     */
    public float getFuelPercent() {
        return fuelStatus.diagnostics.getFraction(DiagnosticsElementKey.FUEL_LEVEL);
    }
}
