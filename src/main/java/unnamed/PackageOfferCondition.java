/*
 * Decides whether to show a package offer. With connectivity, a selected vehicle and the
 * diagnostics entitlement condition all met, one of the COUPONS and HOTELS services must be
 * unentitled for a package reason and the other unentitled for any reason.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class PackageOfferCondition
    implements Condition
{

    private final FeatureGate2 connectivity;
    private final DiagnosticsEntitlementCondition packageEntitlement;
    private final AccountManager vehicleService;
    private final Provider<Optional<Vehicle>> vehicleSource;

    public PackageOfferCondition(DiagnosticsEntitlementCondition diagnosticsentitlementcondition, Provider<Optional<Vehicle>> provider, FeatureGate2 featuregate2, AccountManager accountmanager)
    {
        packageEntitlement = diagnosticsentitlementcondition;
        vehicleSource = provider;
        connectivity = featuregate2;
        vehicleService = accountmanager;
    }

    // True when the service is not entitled and, if a reason code is given, it is among the service's reason codes
    private boolean hasUnentitledOffer(ProductsCommand productscommand, String s)
    {
        // Unwrapping the vehicle relies on isMet having checked for presence first. A null service
        // counts as no offer.
        Service service = vehicleService.getService(vehicleSource.get().get(), productscommand);
        if(service != null && !service.getIsEntitled())
        {
            // A null or empty code means any unentitled service qualifies, and the reason codes
            // are not read.
            if(StringUtils.isEmpty(s))
                return true;
            for(String s1 : service.getReasonCodes())
            {
                // Codes are matched ignoring case, and the first match ends the loop.
                if(s.equalsIgnoreCase(s1))
                    return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean isMet()
    {
        if(connectivity.isMet() && vehicleSource.get().isPresent() && packageEntitlement.isMet())
        {
            // The two services can appear in either order. For example, if HOTELS codes are
            // [PACKAGE] and COUPONS is unentitled with no codes, the first check fails but the
            // second gives true.
            if(hasUnentitledOffer(ProductsCommand.COUPONS, "package") && hasUnentitledOffer(ProductsCommand.HOTELS, null))
                return true;
            return hasUnentitledOffer(ProductsCommand.HOTELS, "package") && hasUnentitledOffer(ProductsCommand.COUPONS, null);
        }
        return false;
    }
}
