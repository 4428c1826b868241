/*
 * Met when the support check passes, the vehicle is capable of DIAG but not entitled to it, and
 * the resolved region is anything other than EU.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Region;

public final class DiagnosticNotEuCondition
    implements Condition
{

    private final VehicleCommandSupport entitlements;
    private final RegionResolver regions;

    public DiagnosticNotEuCondition(VehicleCommandSupport vehiclecommandsupport, RegionResolver regionresolver)
    {
        entitlements = vehiclecommandsupport;
        regions = regionresolver;
    }

    @Override
    public final boolean isMet()
    {
        return entitlements.isMet() && entitlements.isCapableButNotEntitled(ProductsCommand.DIAG) && !regions.isRegion(Region.EU);
    }
}
