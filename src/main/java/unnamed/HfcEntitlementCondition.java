/*
 * Met when the subscription gate passes and the account's HFC service for the provided vehicle is
 * either capable or entitled.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class HfcEntitlementCondition implements FeatureCondition {

    private final OnStarSubscribedCondition vehicleGate;
    private final AccountManager serviceLookup;
    private final Provider<Optional<Vehicle>> vehicleProvider;

    public HfcEntitlementCondition(OnStarSubscribedCondition vehicleGate, AccountManager serviceLookup, Provider<Optional<Vehicle>> vehicleProvider) {
        this.vehicleGate = vehicleGate;
        this.serviceLookup = serviceLookup;
        this.vehicleProvider = vehicleProvider;
    }

    @Override
    public final boolean isMet() {
        // The presence check comes before the service lookup, since reading an absent Optional
        // would throw.
        if (vehicleGate.isMet() && vehicleProvider.get().isPresent()) {
            final Service service = serviceLookup.getService(vehicleProvider.get().get(), ProductsCommand.HFC);
            // Either flag is enough, so a service that is capable but not entitled still counts; a
            // missing service yields false.
            return service != null && (service.getIsCapable() || service.getIsEntitled());
        }
        return false;
    }
}
