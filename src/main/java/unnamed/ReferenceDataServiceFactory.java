/*
 * Builds a REST adapter for the config's endpoint and the given locale, creates the
 * GmOcReferenceDataService from it, and wraps that service in ReferenceDataImpl, which callers see
 * as ReferenceData.
 */
package unnamed;

import com.gm.gmoc.reference.client.GmOcReferenceDataService;

import java.util.Locale;

public final class ReferenceDataServiceFactory extends DefaultRestAdapterFactory {

    private Config config;

    public ReferenceDataServiceFactory(Config config, ApiClientFactory apiClientFactory, RegionResolver regionProvider) {
        super(config, apiClientFactory, regionProvider);
        this.config = config;
    }

    public final ReferenceData referenceDataService(Locale locale) {
        return new ReferenceDataImpl(buildAdapter(config.getEndpoint(), locale).create(GmOcReferenceDataService.class));
    }
}
