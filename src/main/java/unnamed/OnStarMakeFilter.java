/*
 * Predicate that accepts a Vehicle only when its make string is non-null and Make.makeFromString
 * maps it to the single Make constant it compares with.
 */
package unnamed;

import com.gm.gemini.model.Make;
import com.gm.gemini.model.Vehicle;
import com.google.common.base.Predicate;

public final class OnStarMakeFilter implements Predicate {
    private final BrandSunsetWarningHandler handler;

    public OnStarMakeFilter(BrandSunsetWarningHandler brandSunsetWarningHandler) {
        this.handler = brandSunsetWarningHandler;
    }

    @Override
    public final boolean apply(Object obj) {
        Vehicle vehicle = (Vehicle) obj;
        return vehicle.getMake() != null && Make.makeFromString(vehicle.getMake()) == Make.ONSTAR;
    }
}
