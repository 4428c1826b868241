package unnamed;

import com.gm.gemini.model.Region;

/**
 * Tells whether the app runs in a given region.
 */
public interface RegionEntitlement {
    boolean isRegion(Region region);
}
