/*
 * Extends the vehicle-presence check: met when a vehicle is present and the resolved region is not
 * Region.SA.
 */
package unnamed;

import com.gm.gemini.model.Region;
import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class NotSouthAmericaCondition extends VehiclePresentCondition
{
    private final RegionResolver regionResolver;
    
    public NotSouthAmericaCondition(final Provider<Optional<Vehicle>> vehicleProvider, final RegionResolver regionResolver) {
        super(vehicleProvider);
        this.regionResolver = regionResolver;
    }
    
    @Override
    public final boolean isMet() {
        // The region is resolved only when the presence check passes.
        return super.isMet() && !this.regionResolver.isRegion(Region.SA);
    }
}
