package unnamed;

import com.gm.gmoc.reference.client.GmOcReferenceDataService;

/**
 * Reference data backed by the owner-center web service that ReferenceDataServiceFactory builds
 * for the configured endpoint and locale.
 */
public final class ReferenceDataImpl implements ReferenceData {
    final GmOcReferenceDataService service;

    public ReferenceDataImpl(GmOcReferenceDataService service) {
        this.service = service;
    }
}
