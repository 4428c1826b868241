package unnamed;

import com.gm.gemini.model.Vehicle;

public final class DirectWifiConditionProvider implements gbd<DirectWifiCondition> {

    private final ghs<fsm<Vehicle>> vehicleProvider;

    public DirectWifiConditionProvider(ghs<fsm<Vehicle>> vehicleProvider) {
        this.vehicleProvider = vehicleProvider;
    }

    @Override
    public final DirectWifiCondition get() {
        return new DirectWifiCondition(vehicleProvider);
    }
}
