/*
 * Picks the metric or US-standard limit table once, in the constructor, from the account's unit
 * set or the resolver's fallback, then forwards getLimit and getAlternateLimit to it. The choice
 * stays fixed unless a caller reassigns the public limits field.
 */
package unnamed;

import com.gm.gemini.model.SystemOfMeasure;
import com.gm.gemini.model.UnitOfMeasure;
import com.gm.gemini.model.UnitSet;

public final class WeightLimitProvider {

    public WeightLimits limits;

    public WeightLimitProvider(AccountManager accountManager, UnitSetResolver unitSetResolver) {
        UnitSet unitSet = accountManager.getUnitSet();
        UnitSet fallbackUnitSet = unitSetResolver.resolveUnitSet();
        // Metric only when the distance unit is KILOMETERS; any other unit gives imperial.
        // resolveUnitSet is always called, and a null fallback with no account unit set throws
        // NullPointerException in getCode.
        if ((unitSet != null ? toSystemOfMeasure(unitSet) : toSystemOfMeasure(fallbackUnitSet)).getDistance() == UnitOfMeasure.KILOMETERS) {
            limits = new MetricWeightLimits();
        } else {
            limits = new ImperialWeightLimits();
        }
    }

    private static SystemOfMeasure toSystemOfMeasure(UnitSet unitSet) {
        return SystemOfMeasure.getSystemOfMeasureFromUnitSetCode(unitSet.getCode());
    }

    public final int getLimit(WeightType weightType) {
        return limits.getLimit(weightType);
    }

    public final int getAlternateLimit(WeightType weightType) {
        return limits.getAlternateLimit(weightType);
    }
}
