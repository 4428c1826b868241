/*
 * Decides whether to offer routing to a vehicle that is not BEV, is in NA, can route, and has no
 * routing entitlement.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Region;
import com.gm.gemini.model.util.PropulsionTypeHelper;

public final class NonBevRoutingCondition
    implements Condition
{

    private final PropulsionTypeHelper propulsionHelper;
    private final RegionResolver regions;
    private final VehicleCommandSupport entitlements;

    public NonBevRoutingCondition(VehicleCommandSupport vehiclecommandsupport, RegionResolver regionresolver, PropulsionTypeHelper propulsiontypehelper)
    {
        entitlements = vehiclecommandsupport;
        regions = regionresolver;
        propulsionHelper = propulsiontypehelper;
    }

    @Override
    public final boolean isMet()
    {
        boolean flag = false;
        // Propulsion is checked first, so a BEV returns false without calling entitlements.isMet.
        if(!propulsionHelper.isOfPropulsionType(entitlements.vehicleProvider, "BEV") && entitlements.isMet())
        {
            boolean flag1;
            boolean flag2;
            // Being capable of either ODD or TBT routing counts, and being entitled to either one
            // blocks the offer. For example, a vehicle capable of TBT only, entitled to neither,
            // in NA gives true; if it is also entitled to ODD, the result is false.
            if(entitlements.isCapable(ProductsCommand.ODD_ROUTING) || entitlements.isCapable(ProductsCommand.TBT_ROUTING))
                flag1 = true;
            else
                flag1 = false;
            if(entitlements.isEntitled(ProductsCommand.ODD_ROUTING) || entitlements.isEntitled(ProductsCommand.TBT_ROUTING))
                flag2 = true;
            else
                flag2 = false;
            if(regions.isRegion(Region.NA) && flag1 && !flag2)
                flag = true;
            else
                flag = false;
        }
        return flag;
    }
}
