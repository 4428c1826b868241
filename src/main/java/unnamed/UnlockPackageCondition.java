/*
 * Offers the UNLOCK_LOCK package in NA when connectivity holds and the current vehicle is capable
 * of UNLOCK_LOCK but not entitled to it, with "Package" as the first reason code.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Region;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Vehicle;

public final class UnlockPackageCondition
    implements Condition
{

    private final FeatureGate2 connectivity;
    private RegionResolver regions;
    private final AccountManager vehicleService;

    public UnlockPackageCondition(FeatureGate2 featuregate2, AccountManager accountmanager, RegionResolver regionresolver)
    {
        connectivity = featuregate2;
        vehicleService = accountmanager;
        regions = regionresolver;
    }

    @Override
    public final boolean isMet()
    {
        boolean flag = false;
        if(regions.isRegion(Region.NA) && connectivity.isMet())
        {
            // Uses the account manager's current vehicle rather than a provider; a null vehicle
            // gives false.
            Vehicle vehicle = vehicleService.getCurrentVehicle();
            if(vehicle != null)
            {
                Service service = vehicleService.getService(vehicle, ProductsCommand.UNLOCK_LOCK);
                // Only the first reason code counts, compared ignoring case, and null or empty
                // code lists give false. For example, codes [package, other] give true, while
                // [other, Package] give false.
                if(service != null && service.getIsCapable() && !service.getIsEntitled() && service.getReasonCodes() != null
                        && !service.getReasonCodes().isEmpty()
                        && "Package".equalsIgnoreCase((String)service.getReasonCodes().get(0)))
                    flag = true;
            }
        }
        return flag;
    }
}
