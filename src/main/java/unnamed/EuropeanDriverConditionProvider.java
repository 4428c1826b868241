package unnamed;

import com.gm.gemini.model.Vehicle;

public final class EuropeanDriverConditionProvider implements gbd<EuropeanDriverCondition> {

    private final ghs<fsm<Vehicle>> vehicleProvider;

    public EuropeanDriverConditionProvider(ghs<fsm<Vehicle>> vehicleProvider) {
        this.vehicleProvider = vehicleProvider;
    }

    @Override
    public final EuropeanDriverCondition get() {
        return new EuropeanDriverCondition(vehicleProvider);
    }
}
