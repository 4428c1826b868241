/*
 * Dagger factory for RegionCardEligibility. It keeps the two providers rather than their values,
 * so dependencies are resolved on each get, not when the factory is built.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegionCardEligibilityFactory implements Factory<RegionCardEligibility> {
  private final Provider<RegionResolver> regionCheckerProvider;
  private final Provider<FeatureGate2> featureCheckerProvider;

  public RegionCardEligibilityFactory(Provider<RegionResolver> regionCheckerProvider,
      Provider<FeatureGate2> featureCheckerProvider) {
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
