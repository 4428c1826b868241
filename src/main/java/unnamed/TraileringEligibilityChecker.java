/*
 * Decides whether the trailering card may be shown by combining vehicle, region, subscription,
 * authorization, make and entitlement checks. The checks short-circuit left to right, so the
 * service lookup runs only after all others pass.
 */
package unnamed;

import com.gm.gemini.model.Make;
import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Region;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class TraileringEligibilityChecker implements Condition {

    private final AccountManager dataSource;
    private final RegionResolver regionEntitlement;
    private final FeatureGate2 authGuard;
    private final Provider<Optional<Vehicle>> vehicleSupplier;
    private final SubscriptionCondition entitlementGate;

    public TraileringEligibilityChecker(AccountManager accountManager, RegionResolver countryConfigUtilWrapper, FeatureGate2 authGuard, Provider<Optional<Vehicle>> vehicleProvider, SubscriptionCondition subscriptionCondition) {
        dataSource = accountManager;
        regionEntitlement = countryConfigUtilWrapper;
        this.authGuard = authGuard;
        vehicleSupplier = vehicleProvider;
        entitlementGate = subscriptionCondition;
    }

    @Override
    public final boolean isMet() {
        // The vehicle is fetched on each call, so the answer follows the current vehicle; an
        // absent one gives false.
        Optional<Vehicle> optional = vehicleSupplier.get();
        if (optional.isPresent()) {
            Vehicle value = optional.get();
            // Requires the NA region, an eligible subscription, a passing FeatureGate2 and one of
            // the two listed makes; any failure falls through to false.
            if (regionEntitlement.isRegion(Region.NA) && entitlementGate.isEligible() && authGuard.isMet() && (Make.CHEVROLET.isEqualTo(value.getMake()) || Make.GMC.isEqualTo(value.getMake()))) {
                Service service = dataSource.getService(value, ProductsCommand.TRAILERING_LIGHT);
                // A missing service gives false; otherwise the service's entitlement flag is the
                // answer.
                return service != null && service.getIsEntitled().booleanValue();
            }
        }
        return false;
    }
}
