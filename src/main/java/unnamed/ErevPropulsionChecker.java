package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;

public final class ErevPropulsionChecker {

    protected final ghs<fsm<Vehicle>> vehicleProvider;
    private final PropulsionTypeHelper propulsionHelper;

    public ErevPropulsionChecker(ghs<fsm<Vehicle>> vehicleProvider, PropulsionTypeHelper propulsionHelper) {
        this.vehicleProvider = vehicleProvider;
        this.propulsionHelper = propulsionHelper;
    }

    /**
     *
     * @return true if the vehicle is an EREV vehicle
     */
    public final boolean isErev() {
        return propulsionHelper.getPropulsionType(vehicleProvider).equalsIgnoreCase("EREV");
    }
}
