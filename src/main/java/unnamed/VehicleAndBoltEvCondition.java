package unnamed;

/*
 * Returns true if the Bolt EV condition is met and the vehicle is connected
 */
public final class VehicleAndBoltEvCondition implements FeatureCondition {

    private final VehicleCommandSupport sessionGate;
    private final BoltEvCondition boltEvCondition;

    public VehicleAndBoltEvCondition(VehicleCommandSupport sessionGate, BoltEvCondition boltEvCondition) {
        this.sessionGate = sessionGate;
        this.boltEvCondition = boltEvCondition;
    }

    @Override
    public final boolean isMet() {
        return boltEvCondition.isMet() && sessionGate.isMet();
    }
}
