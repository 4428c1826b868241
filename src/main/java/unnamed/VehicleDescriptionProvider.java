package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Joiner;
import com.google.common.base.Optional;

public final class VehicleDescriptionProvider {
    private static String separator = " ";
    public static String defaultVehicleName = "";
    public final Optional<Vehicle> vehicleProvider;

    public VehicleDescriptionProvider(Optional<Vehicle> vehicleProvider) {
        this.vehicleProvider = vehicleProvider;
    }

    /**
     * With no vehicle, defaultVehicleName is returned. Otherwise year, make and model, in that
     * order, go to Joiner with a single space as separator.
     */
    public final String describeVehicle() {
        if (!this.vehicleProvider.isPresent()) {
            return defaultVehicleName;
        }
        String make = this.vehicleProvider.get().getMake();
        String model = this.vehicleProvider.get().getModel();
        String year = this.vehicleProvider.get().getYear();
        return Joiner.on(separator).skipNulls().join(year, make, model);
    }
}
