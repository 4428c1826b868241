/*
 * Met when the region resolver reports the NA region; the decision rests entirely on
 * RegionResolver.isRegion.
 */
package unnamed;

import com.gm.gemini.model.Region;

/*
 * Returns true if the region is NA
 */
public final class NorthAmericaCondition implements FeatureCondition {

    private RegionResolver regionState;

    public NorthAmericaCondition(RegionResolver regionState) {
        this.regionState = regionState;
    }

    @Override
    public final boolean isMet() {
        return regionState.isRegion(Region.NA);
    }
}
