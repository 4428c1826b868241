package unnamed;

/*
 * Returns true if the vehicle is connected and electrified and at least one of the given conditions is met.
 */
public final class NoBlockingFeatureCondition implements FeatureCondition {

    private final VehicleCommandSupport sessionGate;
    private final ElectrifiedPropulsionChecker electrifiedChecker;
    private final CommandEntitlementCondition blockerOne;
    private final CommandEntitlementCondition blockerTwo;
    private final CommandEntitlementCondition blockerThree;
    private final CommandEntitlementCondition blockerFour;

    public NoBlockingFeatureCondition(VehicleCommandSupport sessionGate, ElectrifiedPropulsionChecker electrifiedChecker, CommandEntitlementCondition blockerOne, CommandEntitlementCondition blockerTwo, CommandEntitlementCondition blockerThree, CommandEntitlementCondition blockerFour) {
        this.sessionGate = sessionGate;
        this.electrifiedChecker = electrifiedChecker;
        this.blockerOne = blockerOne;
        this.blockerTwo = blockerTwo;
        this.blockerThree = blockerThree;
        this.blockerFour = blockerFour;
    }

    @Override
    public final boolean isMet() {
        return sessionGate.isMet()
                && this.electrifiedChecker.isElectrified()
                // True if any of the conditions is met
                && (blockerOne.isMet()
                || blockerTwo.isMet()
                || blockerThree.isMet()
                || blockerFour.isMet());
    }
}
