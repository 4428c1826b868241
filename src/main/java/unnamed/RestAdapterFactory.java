/*
 * Base for adapter factories. buildAdapter assembles an adapter on config.getEndpoint() and asks
 * the subclass for a request interceptor built from the given string and locale.
 */
package unnamed;

import java.util.Locale;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

abstract class RestAdapterFactory
{

    private final Config config;

    public RestAdapterFactory(Config config1)
    {
        config = config1;
    }

    protected final RestAdapter buildAdapter(String s, Locale locale)
    {
        return HttpClientProvider2.newBuilder().setEndpoint(config.getEndpoint()).setRequestInterceptor(createInterceptor(s, locale)).build();
    }

    abstract RequestInterceptor createInterceptor(String s, Locale locale);
}
