/*
 * Builds Retrofit adapters for a given endpoint with a shared request interceptor. It also carries
 * the two schedulers that callers use for subscribeOn and observeOn.
 */
package unnamed;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import rx.Scheduler;

public final class RestAdapterFactory2
{

    final Scheduler observeScheduler;
    final Scheduler subscribeScheduler;
    private final RequestInterceptor requestInterceptor;

    public RestAdapterFactory2(RequestInterceptor requestInterceptor, Scheduler subOn, Scheduler obOn)
    {
        this.requestInterceptor = requestInterceptor;
        subscribeScheduler = subOn;
        observeScheduler = obOn;
    }

    /**
     * Each call builds a new adapter; nothing is cached per endpoint.
     */
    final RestAdapter createRestAdapter(String s)
    {
        return HttpClientProvider2.builder().setRequestInterceptor(requestInterceptor).setEndpoint(s).build();
    }
}
