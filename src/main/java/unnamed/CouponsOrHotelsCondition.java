package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class CouponsOrHotelsCondition implements FeatureCondition {

    protected final Provider<Optional<Vehicle>> vehicleProvider;
    private final FeatureGate2 featureGate;
    protected final AccountManager serviceLookup;

    public CouponsOrHotelsCondition(Provider<Optional<Vehicle>> vehicleProvider, FeatureGate2 featureGate, AccountManager serviceLookup) {
        this.vehicleProvider = vehicleProvider;
        this.featureGate = featureGate;
        this.serviceLookup = serviceLookup;
    }

    /**
     * @return true if
     *     1. {@link CouponsOrHotelsCondition#featureGate} is met
     *     2. Vehicle entity exists
     *     3. {@link CouponsOrHotelsCondition#isEntitled(ProductsCommand)} is true for COUPONS or HOTELS
     */
    @Override
    public final boolean isMet() {
        return featureGate.isMet()
                // && User has a vehicle
                && vehicleProvider.get().isPresent()
                // && Entitled to coupons or hotels
                && (isEntitled(ProductsCommand.COUPONS)
                || isEntitled(ProductsCommand.HOTELS));
    }

    private boolean isEntitled(ProductsCommand productCommand) {
        // Service entity exists
        final Service service = serviceLookup.getService(vehicleProvider.get().get(), productCommand);
        // && Entitlement is active
        return service != null && service.getIsEntitled();
    }
}
