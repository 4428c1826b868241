/*
 * Builds a dealer-locate service client. Each call makes a new adapter and interceptor, using the
 * given locale and the dealer endpoint from Config.
 */
package unnamed;

import com.gm.gmoc.dealer.GmOcDealerLocateService;

import java.util.Locale;

public final class DealerLocateServiceFactory extends DefaultRestAdapterFactory
{

    private final Config config;

    public DealerLocateServiceFactory(Config config1, ApiClientFactory serviceconfigloader, RegionResolver regionresolver)
    {
        super(config1, serviceconfigloader, regionresolver);
        config = config1;
    }

    public final GmOcDealerLocateService createDealerLocateService(Locale locale)
    {
        return buildAdapter(config.getDealerEndpoint(), locale).create(GmOcDealerLocateService.class);
    }
}
