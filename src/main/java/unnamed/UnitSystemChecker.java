/*
 * Reports whether the account's unit set means imperial-style units. A missing unit set or code
 * counts as imperial, and both the IMPERIAL and US systems answer true; every other system answers
 * false.
 */
package unnamed;

import com.gm.gemini.model.SystemOfMeasure;
import com.gm.gemini.model.UnitSet;

public final class UnitSystemChecker {
    public final DiagnosticsReader diagnostics;
    private final AccountManager settings;

    public UnitSystemChecker(AccountManager settings, DiagnosticsReader diagnostics) {
        this.settings = settings;
        this.diagnostics = diagnostics;
    }

    public final boolean usesImperialUnits() {
        UnitSet unitSet = this.settings.getUnitSet();
        SystemOfMeasure systemOfMeasure = (unitSet == null || unitSet.getCode() == null) ? SystemOfMeasure.IMPERIAL : SystemOfMeasure.getSystemOfMeasureFromUnitSetCode(unitSet.getCode());
        return systemOfMeasure == SystemOfMeasure.IMPERIAL || systemOfMeasure == SystemOfMeasure.US;
    }
}
