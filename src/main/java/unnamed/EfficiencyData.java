package unnamed;

import com.gm.gemini.model.DiagnosticsElementKey;

/**
 * The efficiency figures an efficiency info block shows: its labels, the lifetime and last-trip
 * summaries, and the diagnostics keys they are read from.
 */
public interface EfficiencyData {

    /** String resource of the block's section label. */
    int getSectionLabel();

    /** String resource of the last-trip tab. */
    int getLastTripLabel();

    String getLifetimeSummary();

    String getLastTripSummary();

    boolean isLoaded();

    boolean hasData();

    DiagnosticsElementKey getPrimaryKey();

    DiagnosticsElementKey getSecondaryKey();
}
