/*
 * Decides whether data service is usable. The subscription condition must pass, the current
 * vehicle's DATA service record must exist and be entitled, and the vehicle's wireless carrier
 * must not demand verification. The public isVerificationRequired treats a missing vehicle as
 * needing verification.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.WirelessCarrierForVehicle;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class DataServiceEntitledCondition implements Condition {
    private final OnStarSubscribedCondition subscription;
    private final AccountManager serviceRepository;
    private final Provider<Optional<Vehicle>> vehicleProvider;
    
    public DataServiceEntitledCondition(final OnStarSubscribedCondition subscription, final AccountManager serviceRepository, final Provider<Optional<Vehicle>> vehicleProvider) {
        this.subscription = subscription;
        this.serviceRepository = serviceRepository;
        this.vehicleProvider = vehicleProvider;
    }
    
    @Override
    public final boolean isMet() {
        if (this.subscription.isMet()) {
            Service service;
            final boolean b;
            // The assignment inside the condition runs only when a vehicle is present; a missing
            // vehicle or a null service gives false.
            if (this.vehicleProvider.get().isPresent() && (service = this.serviceRepository.getService(this.vehicleProvider.get().get(), ProductsCommand.DATA)) != null) {
                b = service.getIsEntitled();
            } else {
                b = false;
            }
            // Verification is checked only after entitlement, so a service that is not entitled
            // skips the carrier lookup.
            return b && !this.isVerificationRequired();
        }
        return false;
    }
    
    public final boolean isVerificationRequired() {
        if (this.vehicleProvider.get().isPresent()) {
            final WirelessCarrierForVehicle carrier = this.serviceRepository.getWirelessCarrier(this.vehicleProvider.get().get());
            // A null carrier means no verification is needed.
            return carrier != null && carrier.requiresVerification();
        }
        // With no vehicle, verification is taken as required, which also makes isMet false.
        return true;
    }
}
