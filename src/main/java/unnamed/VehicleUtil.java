package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

import javax.inject.Provider;

/**
 * Identifies the current vehicle for data plan purchases.
 */
public final class VehicleUtil {
    private final Provider<Optional<Vehicle>> vehicleProvider;

    public VehicleUtil(Provider<Optional<Vehicle>> vehicleProvider) {
        this.vehicleProvider = vehicleProvider;
    }

    /**
     * The protected VIN of the current vehicle, or null without one.
     */
    public final String getVehicleIdentifier() {
        Optional<Vehicle> vehicle = this.vehicleProvider.get();
        return vehicle.isPresent() ? vehicle.get().getVinProtected() : null;
    }
}
