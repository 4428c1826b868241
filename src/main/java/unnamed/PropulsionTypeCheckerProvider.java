package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;

public final class PropulsionTypeCheckerProvider implements gbd<PropulsionTypeChecker> {

    private final ghs<fsm<Vehicle>> vehicleProvider;
    private final ghs<PropulsionTypeHelper> helperProvider;

    public PropulsionTypeCheckerProvider(ghs<fsm<Vehicle>> vehicleProvider, ghs<PropulsionTypeHelper> helperProvider) {
        this.vehicleProvider = vehicleProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final PropulsionTypeChecker get() {
        return new PropulsionTypeChecker(vehicleProvider, helperProvider.get());
    }
}
