/*
 * Turns OwnerCenterCondition into this step's result: success when the condition is met, failure
 * otherwise, and nothing more.
 */
package unnamed;

public final class FeatureAvailabilityCommand extends BaseSyncTask {
    private final OwnerCenterCondition featureAvailability;

    public FeatureAvailabilityCommand(OwnerCenterCondition ownerCenterCondition) {
        this.featureAvailability = ownerCenterCondition;
    }

    @Override
    public final void execute() {
        if (this.featureAvailability.isMet()) {
            reportSuccess();
        } else {
            reportFailure();
        }
    }
}
