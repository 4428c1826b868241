/*
 * Reports on the SMRT_DVR product. isMet checks entitlement for the selected vehicle, while
 * isEnrolled, getSmrtDvrStatus and isOptedIn work on the account-level service status and do not
 * need a selected vehicle.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleDataServiceStatus;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class SmrtDvrEntitledCondition
    implements Condition
{

    private final VehicleCommandSupport entitlements;
    private final AccountManager vehicleService;
    private Provider<Optional<Vehicle>> vehicleSource;

    public SmrtDvrEntitledCondition(VehicleCommandSupport vehiclecommandsupport, AccountManager accountmanager, Provider<Optional<Vehicle>> provider)
    {
        entitlements = vehiclecommandsupport;
        vehicleService = accountmanager;
        vehicleSource = provider;
    }

    public final boolean isEnrolled()
    {
        // Enrolled means a status record exists, whatever its opt-in value.
        return getSmrtDvrStatus() != null;
    }

    @Override
    public final boolean isMet()
    {
        boolean flag = false;
        // Entitlement needs the support check, a present vehicle and a non-null service flagged as
        // entitled. If any step fails, the result is false and the later steps are skipped.
        boolean flag1 = entitlements.isMet();
        if(flag1)
        {
            flag1 = vehicleSource.get().isPresent();
            if(flag1)
            {
                Service service = vehicleService.getService(vehicleSource.get().get(), ProductsCommand.SMRT_DVR);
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
        // A null status is not opted in. The opt-in text goes through Boolean.parseBoolean, so
        // only "true" in any letter case counts; "yes" or a null text gives false.
        return vehicledataservicestatus != null && Boolean.parseBoolean(vehicledataservicestatus.getOptInStatus());
    }

    public final VehicleDataServiceStatus getSmrtDvrStatus()
    {
        return vehicleService.getServiceStatus(ProductsCommand.SMRT_DVR);
    }
}
