/*
 * Met when the resolved region is NA and the connectivity gate passes. The region is checked
 * first, so the gate is never consulted outside NA.
 */
package unnamed;

import com.gm.gemini.model.Region;

public final class RegionNaConnectedCondition
    implements Condition
{

    private final FeatureGate2 connectivity;
    private final RegionResolver regions;

    public RegionNaConnectedCondition(FeatureGate2 featuregate2, RegionResolver regionresolver)
    {
        regions = regionresolver;
        connectivity = featuregate2;
    }

    @Override
    public final boolean isMet()
    {
        return regions.isRegion(Region.NA) && connectivity.isMet();
    }
}
