/*
 * Refreshes OwnerCenterService when OwnerCenter login is supported and the region is NA, SA or EU,
 * and reports success in every case. failWith is overridden to throw FailureException, so this
 * step cannot record a failure.
 */
package unnamed;

import com.gm.gemini.model.Region;

public final class OwnerCenterRegionCommand extends BaseSyncTask {
    private final OwnerCenterService navigator;
    private final DemoMode featureFlags;
    private final RegionResolver regionProvider;

    public OwnerCenterRegionCommand(OwnerCenterService ownerCenterService, DemoMode demoMode, RegionResolver regionResolver) {
        this.navigator = ownerCenterService;
        this.featureFlags = demoMode;
        this.regionProvider = regionResolver;
    }

    @Override
    public final void execute() {
        // Any other region, or no OwnerCenter support, skips the refresh but still reports
        // success.
        if (this.featureFlags.supports(LoginSource.OwnerCenter) && (this.regionProvider.isRegion(Region.NA) || this.regionProvider.isRegion(Region.SA) || this.regionProvider.isRegion(Region.EU))) {
            this.navigator.refresh();
        }
        reportSuccess();
    }

    @Override
    public final void failWith(SyncError... errors) throws FailureException {
        throw new FailureException("Failure is not an option!");
    }
}
