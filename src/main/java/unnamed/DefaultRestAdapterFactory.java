/*
 * Adapter factory whose interceptor is a LocaleInterceptor. It does not use the string argument,
 * unlike the regional variant.
 */
package unnamed;

import java.util.Locale;

import retrofit.RequestInterceptor;

class DefaultRestAdapterFactory extends RestAdapterFactory
{

    private final Config config;
    private final RegionResolver regions;
    private final ApiClientFactory sessionProvider;

    public DefaultRestAdapterFactory(Config config1, ApiClientFactory serviceconfigloader, RegionResolver regionresolver)
    {
        super(config1);
        config = config1;
        sessionProvider = serviceconfigloader;
        regions = regionresolver;
    }

    @Override
    final RequestInterceptor createInterceptor(String s, Locale locale)
    {
        // createInterceptor is final, so subclasses such as the dealer factory cannot change the
        // interceptor. The active config is read once per interceptor.
        return new LocaleInterceptor(locale, config, sessionProvider.getActiveConfig(), regions);
    }
}
