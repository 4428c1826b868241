package unnamed;

import com.gm.gemini.model.Region;

/**
 * True in North America, and anywhere else where the account's country has a full connection.
 */
public final class RegionEntitlementCondition implements FeatureChecker {
    private final RegionResolver regionResolver;
    private final ConnectionTypeCondition connectionTypeCondition;

    public RegionEntitlementCondition(RegionResolver regionResolver, ConnectionTypeCondition connectionTypeCondition) {
        this.regionResolver = regionResolver;
        this.connectionTypeCondition = connectionTypeCondition;
    }

    @Override
    public boolean isEnabled() {
        return this.regionResolver.isRegion(Region.NA) || this.connectionTypeCondition.isMet();
    }
}
