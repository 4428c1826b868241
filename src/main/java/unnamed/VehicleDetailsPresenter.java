package unnamed;

/**
 * Presenter of a garage vehicle's details: the feature and region checks that decide what is
 * shown.
 */
public final class VehicleDetailsPresenter {
    final FeatureChecker featureChecker;
    final RegionResolver regionResolver;

    public VehicleDetailsPresenter(FeatureChecker featureChecker, RegionResolver regionResolver) {
        this.featureChecker = featureChecker;
        this.regionResolver = regionResolver;
    }
}
