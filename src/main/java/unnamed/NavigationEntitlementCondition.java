/*
 * Combines three alternative paths to decide whether navigation is available; if any one is true,
 * the condition is met.
 */
package unnamed;

import com.gm.gemini.model.ProductsCommand;

public final class NavigationEntitlementCondition implements Condition {
    private final ElectrifiedPropulsionChecker connectivity;
    private final VehicleCommandSupport commands;
    private final LocationSupportedCondition productFlags;
    private final BoltEvCondition featureState;
    
    public NavigationEntitlementCondition(final VehicleCommandSupport commands, final ElectrifiedPropulsionChecker connectivity, final LocationSupportedCondition productFlags, final BoltEvCondition featureState) {
        this.connectivity = connectivity;
        this.commands = commands;
        this.productFlags = productFlags;
        this.featureState = featureState;
    }
    
    @Override
    public final boolean isMet() {
        // && binds tighter than ||, so this reads as (commands met and featureState met), or
        // ODD_ROUTING or TBT_ROUTING entitled, or (electrified and productFlags met). For example,
        // entitlement to TBT_ROUTING alone returns true.
        return this.commands.isMet() && this.featureState.isMet() || (this.commands.isEntitled(ProductsCommand.ODD_ROUTING) || this.commands.isEntitled(ProductsCommand.TBT_ROUTING)) || (this.connectivity.isElectrified() && this.productFlags.isMet());
    }
}
