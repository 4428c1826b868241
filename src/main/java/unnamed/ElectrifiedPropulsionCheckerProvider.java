package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;

public final class ElectrifiedPropulsionCheckerProvider implements gbd<ElectrifiedPropulsionChecker> {

    private final ghs<fsm<Vehicle>> vehicleProvider;
    private final ghs<PropulsionTypeHelper> helperProvider;

    public ElectrifiedPropulsionCheckerProvider(ghs<fsm<Vehicle>> vehicleProvider, ghs<PropulsionTypeHelper> helperProvider) {
        this.vehicleProvider = vehicleProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final ElectrifiedPropulsionChecker get() {
        return new ElectrifiedPropulsionChecker(vehicleProvider, helperProvider.get());
    }
}
