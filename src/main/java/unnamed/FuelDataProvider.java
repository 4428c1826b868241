package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.Region;

/**
 * Reads fuel range and fuel level status from the fuel diagnostics, for the dashboard.
 */
public final class FuelDataProvider {
    public final FuelLevelStatus fuelStatus;
    public final DiagnosticsValueFormatter unitFormatter;

    public FuelDataProvider(final FuelLevelStatus fuelStatus, final DiagnosticsValueFormatter unitFormatter) {
        this.fuelStatus = fuelStatus;
        this.unitFormatter = unitFormatter;
    }

    public boolean hasFuelRange() {
        return fuelStatus.diagnostics.hasValue(DiagnosticsElementKey.TOTAL_RANGE);
    }

    /**
     * The range on the fuel left with its unit; a truncate of -1 means no "N+" cap.
     */
    public String getFuelRangeText() {
        return unitFormatter.getRangeLabel(R.string.vehicle_status_label_combine_range_data, DiagnosticsElementKey.TOTAL_RANGE, -1);
    }

    /**
     * The fuel level judged with the region's thresholds; region must not be null.
     */
    public DiagnosticElementMessage getFuelMessage(Region region) {
        return fuelStatus.getFuelLevelMessage(region);
    }

    /**
     * Only a RED fuel level counts as low.
     */
    public boolean isLowFuel(Region region) {
        return getFuelMessage(region) == DiagnosticElementMessage.RED;
    }
}
