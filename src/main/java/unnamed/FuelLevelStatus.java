/*
 * Classifies the fuel level as RED, GREEN, FULL or UNKNOWN by applying region-dependent thresholds
 * to the level read as a fraction.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.Region;

public final class FuelLevelStatus {

    public final DiagnosticsReader diagnostics;
    /**
     * Set at the start of each getFuelLevelMessage call, so values from an earlier call never
     * affect a result.
     */
    private float lowThreshold;
    private float highThreshold;

    public FuelLevelStatus(DiagnosticsReader diagnostics) {
        this.diagnostics = diagnostics;
    }

    public final DiagnosticElementMessage getFuelLevelMessage(Region region) {
        final float fraction = diagnostics.getFraction(DiagnosticsElementKey.FUEL_LEVEL);

        switch (region) {
            case EU:
                lowThreshold = 0.137F;
                highThreshold = 0.94F;
                break;
            default:
                lowThreshold = 0.11F;
                highThreshold = 0.92F;
        }

        // For example, 93 percent becomes 0.93. That is GREEN in EU (at most 0.94) but FULL
        // elsewhere (above 0.92). Missing data gives -0.01 and so UNKNOWN.
        if (fraction < 0 || fraction > 1) {
            return DiagnosticElementMessage.UNKNOWN;
        } else if (fraction <= lowThreshold) {
            return DiagnosticElementMessage.RED;
        } else if (fraction <= highThreshold) {
            return DiagnosticElementMessage.GREEN;
        } else {
            return DiagnosticElementMessage.FULL;
        }
    }
}
