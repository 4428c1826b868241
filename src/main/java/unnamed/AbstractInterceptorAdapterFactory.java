/*
 * Adapter factory whose requests pass through a RegionalInterceptor. Each interceptor is built
 * from the endpoint string, the locale, the shared Config, the ApiClientFactory's active config
 * and the region resolver.
 */
package unnamed;

import java.util.Locale;

import retrofit.RequestInterceptor;

abstract class AbstractInterceptorAdapterFactory extends RestAdapterFactory
{

    private final Config config;
    private final RegionResolver regions;
    private final ApiClientFactory sessionProvider;

    public AbstractInterceptorAdapterFactory(Config config1, ApiClientFactory serviceconfigloader, RegionResolver regionresolver)
    {
        super(config1);
        config = config1;
        sessionProvider = serviceconfigloader;
        regions = regionresolver;
    }

    @Override
    RequestInterceptor createInterceptor(String s, Locale locale)
    {
        // The active config is read when the interceptor is created, not on each request.
        return new RegionalInterceptor(s, locale, config, sessionProvider.getActiveConfig(), regions);
    }
}
