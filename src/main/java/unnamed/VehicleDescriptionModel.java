package unnamed;

import com.gm.gemini.model.Vehicle;

/**
 * What a garage vehicle's description is made from: its stored vehicle data and the app's texts.
 */
public final class VehicleDescriptionModel {
    final StringResolver resources;
    final VehicleDataService vehicleDataSource;

    public VehicleDescriptionModel(StringResolver resources, VehicleDataService vehicleDataSource) {
        this.resources = resources;
        this.vehicleDataSource = vehicleDataSource;
    }

    Vehicle getSelectedVehicle() {
        return this.vehicleDataSource.getSelectedVehicle();
    }
}
