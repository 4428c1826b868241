package unnamed;

import com.gm.gemini.model.Vehicle;

public final class MotabilityOrFlagCondition extends EuropeanDriverCondition {

    private InverseCondition flagState;

    public MotabilityOrFlagCondition(ghs<fsm<Vehicle>> vehicleProvider, InverseCondition flagState) {
        super(vehicleProvider);
        this.flagState = flagState;
    }

    @Override
    protected final boolean isDriverTypeAllowed(String str) {
        return str.equals("motabilityDriver") || flagState.isMet();
    }
}
