package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;

public final class PropulsionTypeChecker {

    protected final ghs<fsm<Vehicle>> vehicleProvider;
    private final PropulsionTypeHelper propulsionHelper;

    public PropulsionTypeChecker(ghs<fsm<Vehicle>> vehicleProvider, PropulsionTypeHelper propulsionHelper) {
        this.vehicleProvider = vehicleProvider;
        this.propulsionHelper = propulsionHelper;
    }

    /**
     *
     * @return whether the user's vehicle is a BEV
     */
    public final boolean isBev() {
        return propulsionHelper.isOfPropulsionType(vehicleProvider, "BEV");
    }

    protected final boolean hasVehicle() {
        return vehicleProvider.get().b();
    }

    protected final Vehicle currentVehicle() {
        return vehicleProvider.get().c();
    }

}
