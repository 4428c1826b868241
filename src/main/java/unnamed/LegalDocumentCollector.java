/*
 * Collector step for Rx collect: for one country it looks up that country's legal documents,
 * grouped by language key, and adds each one to the shared result list.
 */
package unnamed;

import rx.functions.Action2;
import com.gm.gemini.cms_sdk.model.LegalDocument;
import com.gm.gemini.cms_sdk.model.LegalMetadata;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import java.util.List;
import java.util.Map;

final class LegalDocumentCollector implements Action2 {
    private final LegalMetadata metadata;

    LegalDocumentCollector(LegalMetadata legalMetadata) {
        this.metadata = legalMetadata;
    }

    @Override
    public final void call(Object documents, Object country) {
        LegalMetadata legalMetadata = this.metadata;
        List list = (List) documents;
        RegionCountryConfigUtil.Country regionCountry = (RegionCountryConfigUtil.Country) country;
        for (Map.Entry<String, List<LegalDocument>> entry : legalMetadata.getCountryLegalMap(regionCountry.getCode()).entrySet()) {
            for (LegalDocument legalDocument : entry.getValue()) {
                // Each document is stamped with the map key as its language and with the country
                // code, which changes the metadata's own objects; the adapter displays these
                // fields.
                legalDocument.language = entry.getKey();
                legalDocument.countryCode = regionCountry.getCode();
                list.add(legalDocument);
            }
        }
    }
}
