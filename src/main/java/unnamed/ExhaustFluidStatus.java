/*
 * Exposes exhaust fluid readings through DiagnosticsReader: the status element as a message and
 * the indicator element as a number.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;

public final class ExhaustFluidStatus {

    public final DiagnosticsReader diagnostics;

    public ExhaustFluidStatus(DiagnosticsReader diagnostics) {
        this.diagnostics = diagnostics;
    }

    public final DiagnosticElementMessage getFluidLevelMessage() {
        return diagnostics.getMessage(DiagnosticsElementKey.EXHAUST_FLUID_LEVEL_STATUS);
    }

    public final Double getFluidLevel() {
        // Autoboxes the primitive result, so it is never null; missing or unparseable data yields
        // -1.0.
        return diagnostics.getNumericValue(DiagnosticsElementKey.EXHAUST_FLUID_LEVEL_INDICATOR);
    }


}
