/*
 * Reports whether the current vehicle's DATA service is not entitled and lists "vehicle" among its
 * reason codes, compared ignoring case. It needs a present vehicle and a non-null service record
 * and otherwise returns false. The looked-up service is kept in a field, which each call that
 * finds a vehicle overwrites.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Vehicle;

import java.util.Iterator;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class DataEntitlementReasonCondition implements Condition {
    /**
     * Holds the DATA service from the latest isMet call that found a vehicle; it keeps its earlier
     * value when no vehicle is present.
     */
    private Service service;
    protected final Provider<Optional<Vehicle>> vehicleProvider;
    private final AccountManager serviceRepository;
    
    public DataEntitlementReasonCondition(final Provider<Optional<Vehicle>> vehicleProvider, final AccountManager serviceRepository) {
        this.vehicleProvider = vehicleProvider;
        this.serviceRepository = serviceRepository;
    }
    
    @Override
    public final boolean isMet() {
        final Vehicle vehicle = this.vehicleProvider.get().isPresent() ? this.vehicleProvider.get().get() : null;
        if (vehicle != null) {
            this.service = this.serviceRepository.getService(vehicle, ProductsCommand.DATA);
            if (this.service != null) {
                boolean b = false;
                // True only when data is not entitled because of the vehicle
                found: {
                    if (!this.service.getIsEntitled()) {
                        final Iterator<String> iterator = this.service.getReasonCodes().iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().equalsIgnoreCase("vehicle")) {
                                b = true;
                                break found;
                            }
                        }
                    }
                    b = false;
                }
                if (b) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
