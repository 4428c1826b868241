/*
 * Met whenever the vehicle provider currently holds a vehicle. isMet is not final, so subclasses
 * can add checks on top of super.isMet().
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import javax.inject.Provider;
import com.google.common.base.Optional;

public class VehiclePresentCondition implements Condition
{
    private final Provider<Optional<Vehicle>> vehicleProvider;
    
    public VehiclePresentCondition(final Provider<Optional<Vehicle>> vehicleProvider) {
        this.vehicleProvider = vehicleProvider;
    }
    
    @Override
    public boolean isMet() {
        return this.vehicleProvider.get().isPresent();
    }
}
