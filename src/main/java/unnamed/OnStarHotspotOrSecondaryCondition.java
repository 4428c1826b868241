/*
 * Met when the subscription condition holds and either the hotspot condition or the diagnostics
 * condition holds.
 */
package unnamed;

public final class OnStarHotspotOrSecondaryCondition implements Condition
{
    private final OnStarSubscribedCondition subscription;
    private final HotspotSupportedCondition hotspotCondition;
    private final DiagnosticsSupportCondition secondaryCondition;
    
    public OnStarHotspotOrSecondaryCondition(final OnStarSubscribedCondition subscription, final HotspotSupportedCondition hotspotCondition, final DiagnosticsSupportCondition secondaryCondition) {
        this.subscription = subscription;
        this.hotspotCondition = hotspotCondition;
        this.secondaryCondition = secondaryCondition;
    }
    
    @Override
    public final boolean isMet() {
        // The subscription gate applies to both branches, and secondaryCondition is evaluated only
        // when hotspotCondition is false.
        return this.subscription.isMet() && (this.hotspotCondition.isMet() || this.secondaryCondition.isMet());
    }
}
