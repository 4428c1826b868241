package unnamed;

/**
 * Presenter of the garage vehicle header; it knows the region and whether the region's vehicle
 * features are enabled.
 */
public final class VehicleInfoBlockHeaderPresenter {
    final RegionResolver regionResolver;
    final FeatureChecker featureChecker;

    public VehicleInfoBlockHeaderPresenter(RegionResolver regionResolver, FeatureChecker featureChecker) {
        this.regionResolver = regionResolver;
        this.featureChecker = featureChecker;
    }
}
