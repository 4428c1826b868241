/*
 * Callback that receives the country a user picked from the region and country configuration.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

public interface CountrySelectionListener {
    void onCountrySelected(RegionCountryConfigUtil.Country country);
}
