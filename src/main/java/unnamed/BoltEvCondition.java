package unnamed;

import com.gm.gemini.model.Make;
import com.gm.gemini.model.Vehicle;

/*
 * Returns true if the current vehicle is a battery electric Bolt EV or Ampera-e
 */
public final class BoltEvCondition implements FeatureCondition {

    private final PropulsionTypeChecker propulsionChecker;

    public BoltEvCondition(PropulsionTypeChecker propulsionChecker) {
        this.propulsionChecker = propulsionChecker;
    }

    @Override
    public final boolean isMet() {
        // Battery and Bolt(EV)
        return propulsionChecker.isBev()
                && isBoltEv();
    }

    public final boolean isBoltEv() {
        if (propulsionChecker.hasVehicle()) {
            return isBoltEvVehicle(propulsionChecker.currentVehicle());
        }
        return false;
    }

    /**
     * @param vehicle the vehicle to check
     * @return true if the vehicle is a Chevrolet Bolt EV or an Opel Ampera-e
     */
    public static boolean isBoltEvVehicle(Vehicle vehicle) {
        return Make.CHEVROLET.name().equalsIgnoreCase(vehicle.getMake()) && "Bolt Ev".equalsIgnoreCase(vehicle.getModel())
                || Make.OPEL.name().equalsIgnoreCase(vehicle.getMake()) && "Ampera-e".equalsIgnoreCase(vehicle.getModel());
    }
}
