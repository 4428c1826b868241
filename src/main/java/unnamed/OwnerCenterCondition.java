/*
 * Met when the gate passes and its OwnerCenter login source is enabled; both are read on each
 * call.
 */
package unnamed;

public final class OwnerCenterCondition implements Condition
{
    private final FeatureGate2 subscription;
    
    public OwnerCenterCondition(final FeatureGate2 subscription) {
        this.subscription = subscription;
    }
    
    @Override
    public final boolean isMet() {
        return this.subscription.isMet() && this.subscription.isEnabled(LoginSource.OwnerCenter);
    }
}
