/*
 * Combines brand, session and location-sharing capability checks, with a stored preference that
 * can force the result to true.
 */
package unnamed;

import com.gm.gemini.model.Make;
import com.gm.gemini.model.ProductsCommand;

public final class LocationSharingCondition implements FeatureCondition {

    private final VehicleCommandSupport sessionGate;
    private BrandState brandState;
    private AppSettings subscriptionState;

    public LocationSharingCondition(VehicleCommandSupport sessionGate, BrandState brandState, AppSettings subscriptionState) {
        this.sessionGate = sessionGate;
        this.brandState = brandState;
        this.subscriptionState = subscriptionState;
    }

    /**
     * The preference is read only when the first group fails; when forceLocationSharingEntitlement
     * is true, the brand, session and capability checks are all ignored.
     */
    @Override
    public final boolean isMet() {
        // Not an OnStar-branded app, connected and capable of location sharing, or forced by a setting
        return (brandState.getMake() != Make.ONSTAR && sessionGate.isMet()
                && sessionGate.isCapable(ProductsCommand.LOCATION_SHARING)) || subscriptionState.preferences.getBoolean("forceLocationSharingEntitlement", false);
    }

    /**
     * Delegates to the session gate for the LOCATION_SHARING product, with no brand or session
     * check.
     */
    public final boolean isCapableButNotEntitled() {
        return sessionGate.isCapableButNotEntitled(ProductsCommand.LOCATION_SHARING);
    }
}
