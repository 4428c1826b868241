package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

import javax.inject.Provider;

/**
 * Feature state of the current vehicle.
 */
public final class FeatureStateCondition {
    private final Provider<Optional<Vehicle>> vehicleProvider;

    public FeatureStateCondition(Provider<Optional<Vehicle>> vehicleProvider) {
        this.vehicleProvider = vehicleProvider;
    }

    /**
     * Whether the current vehicle is a Bolt EV or an Ampera-e; false without a vehicle.
     */
    public final boolean isBoltEv() {
        Optional<Vehicle> vehicle = this.vehicleProvider.get();
        return vehicle.isPresent() && BoltEvCondition.isBoltEvVehicle(vehicle.get());
    }
}
