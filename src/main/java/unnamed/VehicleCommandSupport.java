/*
 * Central vehicle-command helper. isMet requires the subscription condition and a current vehicle
 * with a non-empty command list, while the query methods look up the current vehicle's service
 * record for a product command and report entitlement, capability, or the capable-but-not-entitled
 * case. All lookups go through getVehicle, which reads the provider on every call, so results
 * follow whichever vehicle is current. A missing vehicle makes every query false, and so does a
 * missing service record for the three service queries.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Vehicle;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class VehicleCommandSupport implements Condition
{
    private final OnStarSubscribedCondition subscription;
    protected final Provider<Optional<Vehicle>> vehicleProvider;
    private final AccountManager serviceRepository;
    
    public VehicleCommandSupport(final Provider<Optional<Vehicle>> vehicleProvider, final OnStarSubscribedCondition subscription, final AccountManager serviceRepository) {
        this.subscription = subscription;
        this.vehicleProvider = vehicleProvider;
        this.serviceRepository = serviceRepository;
    }
    
    @Override
    public final boolean isMet() {
        if (this.subscription.isMet()) {
            final Vehicle vehicle = this.getVehicle();
            // A null command list and an empty one are treated the same.
            final boolean b = vehicle != null && vehicle.commands() != null && !vehicle.commands().isEmpty();
            return b;
        }
        return false;
    }
    
    public final boolean isCapableButNotEntitled(final ProductsCommand productsCommand) {
        final Vehicle vehicle = this.getVehicle();
        if (vehicle != null) {
            final Service service = this.serviceRepository.getService(vehicle, productsCommand);
            // For example, entitled false and capable true gives true, while capable false gives
            // false whatever the entitlement.
            return service != null && !service.getIsEntitled() && service.getIsCapable();
        }
        return false;
    }
    
    public final boolean isEntitled(final ProductsCommand productsCommand) {
        final Vehicle vehicle = this.getVehicle();
        boolean b = false;
        if (vehicle != null) {
            final Service service = this.serviceRepository.getService(vehicle, productsCommand);
            if (service != null) {
                b = service.getIsEntitled();
            }
        }
        return b;
    }
    
    public final boolean isCapable(final ProductsCommand productsCommand) {
        final Vehicle vehicle = this.getVehicle();
        boolean b = false;
        if (vehicle != null) {
            final Service service = this.serviceRepository.getService(vehicle, productsCommand);
            if (service != null) {
                b = service.getIsCapable();
            }
        }
        return b;
    }
    
    public final boolean hasVehicle() {
        return this.getVehicle() != null;
    }

    /**
     * True while the current vehicle has a request that is still requesting or in progress.
     */
    public final boolean isRequestInProgress() {
        final Vehicle vehicle = this.getVehicle();
        // Returns true when the pending-request list for the vehicle has at least one entry.
        return vehicle != null && !this.serviceRepository.getPendingRequests(vehicle).isEmpty();
    }

    /**
     * Turns an absent Optional into null, and every method here checks for that null before using
     * the vehicle.
     */
    protected final Vehicle getVehicle() {
        if (this.vehicleProvider.get().isPresent()) {
            return this.vehicleProvider.get().get();
        }
        return null;
    }
}
