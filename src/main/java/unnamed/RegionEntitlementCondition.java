package unnamed;

import com.gm.gemini.model.Region;
import com.gm.gemini.model.Vehicle;

/**
 * Enabled in North America, and anywhere else where the account's country has a full connection.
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

    /**
     * While enabled, a vehicle known by its VIN that has no OnStar account yet can get connected.
     */
    @Override
    public boolean isGetConnectable(Vehicle vehicle) {
        return isEnabled() && vehicle != null && !FeatureChecker.isLegacyVehicle(vehicle) && vehicle.getAccount() == null;
    }
}
