package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

/**
 * What locating the vehicle needs: the vehicle, the service that asks it for its location, and
 * whether it supports routes and location at all.
 */
public final class VehicleLocationSupport {
    final Optional<Vehicle> vehicle;
    final VehicleServiceLauncher vehicleService;
    final RouteCommandSupportedCondition routeCondition;
    final LocationSupportedCondition locationCondition;

    public VehicleLocationSupport(Optional<Vehicle> vehicle, VehicleServiceLauncher vehicleService,
                                  RouteCommandSupportedCondition routeCondition, LocationSupportedCondition locationCondition) {
        this.vehicle = vehicle;
        this.vehicleService = vehicleService;
        this.routeCondition = routeCondition;
        this.locationCondition = locationCondition;
    }
}
