/*
 * Reads battery and EV range data. Presence checks and battery status come from
 * BatteryLevelStatus, while text and numeric values go through the shared
 * DiagnosticsValueFormatter.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;

public final class EvDataAccessor {
    public BatteryLevelStatus dataSource;
    public DiagnosticsValueFormatter unitFormatter;

    public EvDataAccessor(final BatteryLevelStatus dataSource,
                          final DiagnosticsValueFormatter unitFormatter) {
        this.dataSource = dataSource;
        this.unitFormatter = unitFormatter;
    }

    public boolean hasEvRange() {
        return dataSource.diagnostics.hasValue(DiagnosticsElementKey.EV_RANGE);
    }

    public boolean hasBatteryLevel() {
        return dataSource.diagnostics.hasValue(DiagnosticsElementKey.EV_BATTERY_LEVEL);
    }

    public String getEvRangeText() {
        // Builds an uncapped range label from the combine-range resource.
        return unitFormatter.getRangeLabel(R.string.vehicle_status_label_combine_range_data, DiagnosticsElementKey.EV_RANGE, -1);
    }

    public float getBatteryLevel() {
        return unitFormatter.getFloatValue(DiagnosticsElementKey.EV_BATTERY_LEVEL);
    }

    public boolean isBatteryCritical() {
        // Only a RED battery message counts as critical; the dashboard presenter uses this for its
        // low-range warnings.
        return dataSource.getBatteryStatus() == DiagnosticElementMessage.RED;
    }
}
