package unnamed;

public final class RegionCardEligibilityFactory implements gbd<RegionCardEligibility> {
  private final ghs<RegionResolver> regionCheckerProvider;
  private final ghs<FeatureGate2> featureCheckerProvider;

  public RegionCardEligibilityFactory(ghs<RegionResolver> regionCheckerProvider,
      ghs<FeatureGate2> featureCheckerProvider) {
    this.regionCheckerProvider = regionCheckerProvider;
    this.featureCheckerProvider = featureCheckerProvider;
  }

  @Override
  public final RegionCardEligibility get() {
    return new RegionCardEligibility(
        this.regionCheckerProvider.get(),
        this.featureCheckerProvider.get());
  }
}
