/*
 * Met only when the region is NA or SA and the feature gate is met. The region tests run first, so
 * the gate is only checked for those two regions. ScheduleServiceCard.getTitle applies the same
 * test inline.
 */
package unnamed;

import com.gm.gemini.model.Region;

public final class RegionCardEligibility implements Condition {
  private RegionResolver regionChecker;
  private FeatureGate2 featureChecker;

  public RegionCardEligibility(RegionResolver regionChecker, FeatureGate2 featureChecker) {
    this.regionChecker = regionChecker;
    this.featureChecker = featureChecker;
  }

  @Override
  public final boolean isMet() {
    return (this.regionChecker.isRegion(Region.NA)
        || this.regionChecker.isRegion(Region.SA))
        && this.featureChecker.isMet();
  }
}
