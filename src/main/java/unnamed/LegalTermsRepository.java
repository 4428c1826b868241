/*
 * Holds the region configuration and the legal repository that the list load reads from.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

public final class LegalTermsRepository {
    final RegionCountryConfigUtil regionConfigUtil;
    final LegalRepository legalRepository;

    public LegalTermsRepository(RegionCountryConfigUtil regionCountryConfigUtil, LegalRepository legalRepository) {
        this.regionConfigUtil = regionCountryConfigUtil;
        this.legalRepository = legalRepository;
        // Loads the region config at construction, so its regions are ready when the list loader
        // walks them.
        regionCountryConfigUtil.loadConfig();
    }
}
