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
     * order, go to fsk with a single space as separator.
     */
    public final String describeVehicle() {
        if (!this.vehicleProvider.b()) {
            return defaultVehicleName;
        }
        String make = this.vehicleProvider.c().getMake();
        String model = this.vehicleProvider.c().getModel();
        String year = this.vehicleProvider.c().getYear();
        return Joiner.on(separator).a().a(year, make, model);
    }
}
