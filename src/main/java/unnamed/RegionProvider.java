package unnamed;

import com.gm.gemini.model.Region;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import java.util.Locale;

/**
 * Region of the device's country, as configured in RegionCountryConfigUtil; GLOBAL when the
 * country has no configured region.
 */
public class RegionProvider {
    private final RegionCountryConfigUtil regionConfig;

    public RegionProvider(AppSettings appSettings, AccountManager dataSource, RegionCountryConfigUtil regionConfig) {
        this.regionConfig = regionConfig;
    }

    public final Region getRegion() {
        RegionCountryConfigUtil.Region region = this.regionConfig.findRegion(Locale.getDefault().getCountry());
        if (region != null && region.getCode() != null) {
            try {
                return Region.valueOf(region.getCode());
            } catch (IllegalArgumentException e) {
                return Region.GLOBAL;
            }
        }
        return Region.GLOBAL;
    }

    public final boolean isRegion(Region region) {
        return region == getRegion();
    }
}
