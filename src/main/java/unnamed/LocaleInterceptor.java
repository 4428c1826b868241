package unnamed;

import java.util.Locale;

import retrofit.RequestInterceptor;

/**
 * Adds only the common locale, client and realm headers. The active client config must be a
 * Brand, whose name selects the realm suffix.
 */
final class LocaleInterceptor extends HeaderInterceptor
{

    public LocaleInterceptor(Locale locale, Config config, ClientConfig activeConfig, RegionResolver regionResolver)
    {
        super(locale, config, (Brand) activeConfig, regionResolver);
    }

    @Override
    protected final void addExtraHeaders(RequestInterceptor.RequestFacade requestfacade)
    {
    }
}
