/*
 * Applies the SMRT_DVR checks to the SMRT_DVR_UBI product. isMet tests entitlement for the
 * selected vehicle, getSmrtDvrUbiStatus fetches the account-level status, and isOptedIn interprets
 * that status.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleDataServiceStatus;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class SmrtDvrUbiEntitledCondition
    implements Condition
{

    private VehicleCommandSupport entitlements;
    private final AccountManager vehicleService;
    private Provider<Optional<Vehicle>> vehicleSource;

    public SmrtDvrUbiEntitledCondition(AccountManager accountmanager, Provider<Optional<Vehicle>> provider, VehicleCommandSupport vehiclecommandsupport)
    {
        vehicleService = accountmanager;
        vehicleSource = provider;
        entitlements = vehiclecommandsupport;
    }

    public final VehicleDataServiceStatus getSmrtDvrUbiStatus()
    {
        return vehicleService.getServiceStatus(ProductsCommand.SMRT_DVR_UBI);
    }

    @Override
    public final boolean isMet()
    {
        boolean flag = false;
        // Each step gates the next: first the support check, then vehicle presence, then a
        // non-null service marked as entitled.
        boolean flag1 = entitlements.isMet();
        if(flag1)
        {
            flag1 = vehicleSource.get().isPresent();
            if(flag1)
            {
                Service service = vehicleService.getService(vehicleSource.get().get(), ProductsCommand.SMRT_DVR_UBI);
                boolean flag2 = flag;
                if(service != null)
                {
                    if(service.getIsEntitled())
                        flag2 = true;
                }
                flag = flag2;
            }
        }
        return flag;
    }

    public static boolean isOptedIn(VehicleDataServiceStatus vehicledataservicestatus)
    {
        // A null status, or any opt-in text other than "true" in any letter case, gives false.
        return vehicledataservicestatus != null && Boolean.parseBoolean(vehicledataservicestatus.getOptInStatus());
    }
}
