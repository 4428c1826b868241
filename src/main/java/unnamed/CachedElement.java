package unnamed;

import com.gm.gemini.model.DiagnosticsElement;

/**
 * One diagnostics element as last formatted: the element, the unit conversion tried on it (null
 * when none was), the text shown and the value it shows.
 */
public final class CachedElement {
    public final DiagnosticsElement element;
    public final UnitConversionResult conversion;
    public final String display;
    public final double value;

    public CachedElement(DiagnosticsElement element, UnitConversionResult conversion, String display, double value) {
        this.element = element;
        this.conversion = conversion;
        this.display = display;
        this.value = value;
    }
}
