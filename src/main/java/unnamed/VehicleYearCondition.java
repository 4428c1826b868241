package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

import javax.inject.Provider;

/**
 * Holds when the current vehicle states its model year, which the how-to videos are looked up by.
 */
public final class VehicleYearCondition {
    private final Provider<Optional<Vehicle>> vehicleProvider;

    public VehicleYearCondition(Provider<Optional<Vehicle>> vehicleProvider) {
        this.vehicleProvider = vehicleProvider;
    }

    /**
     * The vehicle is read on every call; a missing vehicle or a year that is not a number fails.
     */
    public boolean isSupported() {
        Optional<Vehicle> vehicle = vehicleProvider.get();
        if (!vehicle.isPresent() || vehicle.get().getYear() == null) {
            return false;
        }
        try {
            Integer.parseInt(vehicle.get().getYear().trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
