/*
 * Reports whether the account's location-sharing service is both opted in and active.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.VehicleDataServiceStatus;

public final class LocationSharingStatus
{

    private AccountManager settings;

    public LocationSharingStatus(AccountManager accountManager)
    {
        settings = accountManager;
    }

    public final boolean isLocationSharingActive()
    {
        VehicleDataServiceStatus vehicledataservicestatus = settings.getServiceStatus(ProductsCommand.LOCATION_SHARING);
        // True only when a status exists, its opt-in string parses as true in any case, and its
        // task status is V_ACTIVE in any case.
        return vehicledataservicestatus != null && Boolean.parseBoolean(vehicledataservicestatus.getOptInStatus()) && "V_ACTIVE".equalsIgnoreCase(vehicledataservicestatus.getTaskStatus());
    }
}
