package unnamed;

import com.gm.gemini.model.DiagnosticsElementKey;

/**
 * One efficiency reading of the vehicle status screen: the lifetime and last-trip values of a pair
 * of diagnostics keys, each shown through a format resource taking the value and its unit. Values
 * at or above maxValue show as "maxValue+".
 */
public abstract class EfficiencyItemBase {
    protected final DiagnosticsValueFormatter formatter;
    protected final DiagnosticsElementKey lifetimeKey;
    protected final DiagnosticsElementKey lastTripKey;
    protected final int formatResId;
    protected final int labelResId;
    protected final int lastTripLabelResId;
    protected final int maxValue;

    protected EfficiencyItemBase(DiagnosticsValueFormatter formatter, DiagnosticsElementKey lifetimeKey,
            DiagnosticsElementKey lastTripKey, int formatResId, int labelResId, int lastTripLabelResId, int maxValue) {
        this.formatter = formatter;
        this.lifetimeKey = lifetimeKey;
        this.lastTripKey = lastTripKey;
        this.formatResId = formatResId;
        this.labelResId = labelResId;
        this.lastTripLabelResId = lastTripLabelResId;
        this.maxValue = maxValue;
    }

    public String getLifetimeEfficiency() {
        return formatter.getRangeLabel(formatResId, lifetimeKey, maxValue);
    }

    public String getLastTripEfficiency() {
        return formatter.getRangeLabel(formatResId, lastTripKey, maxValue);
    }
}
