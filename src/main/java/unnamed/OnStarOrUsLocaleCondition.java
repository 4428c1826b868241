/*
 * Met when either the subscription-gated hotspot or diagnostics condition holds, or the US locale
 * condition holds. The locale check runs only if the first one fails.
 */
package unnamed;

public final class OnStarOrUsLocaleCondition implements Condition
{
    private final OnStarHotspotOrSecondaryCondition onStarCondition;
    private final UsLocaleCondition usLocaleCondition;
    
    public OnStarOrUsLocaleCondition(final OnStarHotspotOrSecondaryCondition onStarCondition, final UsLocaleCondition usLocaleCondition) {
        this.onStarCondition = onStarCondition;
        this.usLocaleCondition = usLocaleCondition;
    }
    
    @Override
    public final boolean isMet() {
        return this.onStarCondition.isMet() || this.usLocaleCondition.isMet();
    }
}
