package unnamed;

import com.gm.gemini.model.Vehicle;

/**
 * Says whether a feature is enabled for the current account and region.
 */
public interface FeatureChecker {

    boolean isEnabled();

    /**
     * Whether the vehicle can be connected to OnStar from the garage.
     */
    boolean isGetConnectable(Vehicle vehicle);

    /**
     * A legacy vehicle is known only by its make and model, without a VIN.
     */
    static boolean isLegacyVehicle(Vehicle vehicle) {
        return vehicle.getVin() == null || vehicle.getVin().isEmpty();
    }
}
