package unnamed;

import java.util.Locale;

import retrofit.RequestInterceptor;

/**
 * Adds the common locale, client and realm headers, and the bearer token of the call when one is
 * given. The active client config must be a Brand, whose name selects the realm suffix.
 */
final class RegionalInterceptor extends HeaderInterceptor {
    private final String accessToken;

    public RegionalInterceptor(String accessToken, Locale locale, Config config, ClientConfig activeConfig, RegionResolver regionResolver) {
        super(locale, config, (Brand) activeConfig, regionResolver);
        this.accessToken = accessToken;
    }

    @Override
    protected final void addExtraHeaders(RequestInterceptor.RequestFacade requestfacade) {
        if (accessToken != null && !accessToken.isEmpty()) {
            requestfacade.addHeader("Authorization", "Bearer " + accessToken);
        }
    }
}
