/*
 * Each createSession call builds a REST adapter for the given token and locale and creates the
 * session API on it. createInterceptor adds an Authorization header on top of the headers
 * HeaderInterceptor sets, which binds each interceptor to one token.
 */
package unnamed;

import java.util.Locale;

import retrofit.RequestInterceptor;

/**
 * Opens owner-center sessions: each session's requests carry its token as a bearer token and the
 * common locale, client and realm headers.
 */
public final class SessionFactory extends RestAdapterFactory {
    private final Config config;
    private final ApiClientFactory configLoader;
    private final RegionResolver regions;
    private final AccountManager accountManager;

    public SessionFactory(Config config, ApiClientFactory configLoader, RegionResolver regions, AccountManager accountManager) {
        super(config);
        this.config = config;
        this.configLoader = configLoader;
        this.regions = regions;
        this.accountManager = accountManager;
    }

    public final SessionHandler createSession(String token, Locale locale) {
        return new SessionHandler(buildAdapter(token, locale).create(SessionHandler.Api.class));
    }

    @Override
    final RequestInterceptor createInterceptor(final String token, Locale locale) {
        // The loader's active config is cast to Brand, so this throws ClassCastException if that
        // config does not implement Brand.
        return new HeaderInterceptor(locale, config, (Brand) configLoader.getActiveConfig(), regions) {
            @Override
            protected void addExtraHeaders(RequestInterceptor.RequestFacade requestFacade) {
                // The token is captured from the final parameter, so every request through this
                // interceptor carries the same session token.
                requestFacade.addHeader("Authorization", "Bearer " + token);
            }
        };
    }
}
