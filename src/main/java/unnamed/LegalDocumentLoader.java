/*
 * Turns loaded legal metadata into one Observable that emits a single list: it walks every
 * configured region, flattens each region to its countries, and collects every country's documents
 * into a new ArrayList.
 */
package unnamed;

import rx.Observable;
import com.gm.gemini.cms_sdk.model.LegalMetadata;

import java.util.ArrayList;

final class LegalDocumentLoader implements Mapper {
    private final LegalTermsRepository repository;

    LegalDocumentLoader(LegalTermsRepository legalTermsRepository) {
        this.repository = legalTermsRepository;
    }

    @Override
    public final Object call(Object legalMetadata) {
        LegalTermsRepository legalTermsRepository = this.repository;
        return Observable.from(legalTermsRepository.regionConfigUtil.regions).flatMap(CountriesOfRegionMapper.instance).collect(ArrayList::new, new LegalDocumentCollector((LegalMetadata) legalMetadata));
    }
}
