/*
 * Condition that holds only when the app runs in the NA region and the selected vehicle has an
 * entitled Sentinel collection service.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.Region;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Vehicle;

public final class EntitlementChecker implements Condition {
    private final AccountManager vehicleManager;
    private final RegionResolver regionSupport;

    public EntitlementChecker(AccountManager vehicleManager, RegionResolver regionSupport) {
        this.vehicleManager = vehicleManager;
        this.regionSupport = regionSupport;
    }

    @Override
    public final boolean isMet() {
        // Outside NA the result is false, and the vehicle manager is never consulted.
        if(this.regionSupport.isRegion(Region.NA)) {
            Vehicle vehicle = this.vehicleManager.getSelectedVehicle();
            boolean entitled;
            Service service;
            // A missing vehicle, a missing service, or a service that is not entitled each makes
            // the result false. The assignment inside the condition runs only when a vehicle
            // exists.
            if(vehicle != null && (service = this.vehicleManager.getService(vehicle, ProductsCommand.SENTINEL_COLLECTION)) != null && service.getIsEntitled()) {
                entitled = true;
            } else {
                entitled = false;
            }

            if(entitled) {
                return true;
            }
        }

        return false;
    }
}
