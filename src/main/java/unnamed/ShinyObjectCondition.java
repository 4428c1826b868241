/*
 * Met for Buick, Cadillac, GMC or Chevrolet apps in North America with a passing session gate,
 * when the account's current vehicle has an entitled SHINY_OBJ service.
 */
package unnamed;

import com.gm.gemini.model.Make;
import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Region;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Vehicle;

public final class ShinyObjectCondition implements FeatureCondition {

    private VehicleCommandSupport sessionGate;
    private RegionResolver regionState;
    private AccountManager vehicleProvider;
    private BrandState brandState;

    public ShinyObjectCondition(VehicleCommandSupport sessionGate, RegionResolver regionState, AccountManager vehicleProvider, BrandState brandState) {
        this.sessionGate = sessionGate;
        this.regionState = regionState;
        this.vehicleProvider = vehicleProvider;
        this.brandState = brandState;
    }

    @Override
    public final boolean isMet() {
        // getMake is called up to four times, and the region and session checks run only after a
        // make matches.
        if ((brandState.getMake() == Make.BUICK || brandState.getMake() == Make.CADILLAC || brandState.getMake() == Make.GMC || brandState.getMake() == Make.CHEVROLET)
                && (regionState.isRegion(Region.NA) && sessionGate.isMet())) {
            final Vehicle vehicle = vehicleProvider.getCurrentVehicle();
            // A missing current vehicle or a missing SHINY_OBJ service yields false; only the
            // entitled flag counts here, not capability.
            if (vehicle != null) {
                final Service service = vehicleProvider.getService(vehicle, ProductsCommand.SHINY_OBJ);
                return service != null && service.getIsEntitled();
            }
        }
        return false;
    }
}
