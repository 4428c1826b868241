/*
 * Met when the support check passes, the vehicle is capable of the DATA product but not entitled
 * to it, and the resolved region is NA.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Region;

public final class DataNaCondition
    implements Condition
{

    private final VehicleCommandSupport entitlements;
    private final RegionResolver regions;

    public DataNaCondition(VehicleCommandSupport vehiclecommandsupport, RegionResolver regionresolver)
    {
        entitlements = vehiclecommandsupport;
        regions = regionresolver;
    }

    @Override
    public final boolean isMet()
    {
        return entitlements.isMet() && entitlements.isCapableButNotEntitled(ProductsCommand.DATA) && regions.isRegion(Region.NA);
    }
}
