package unnamed;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * Builds Retrofit adapters that share one request interceptor. The schedulers are kept for callers
 * to apply with subscribeOn and observeOn.
 */
public final class RestAdapterFactory2
{

    final ThreadScheduler observeScheduler;
    final ThreadScheduler subscribeScheduler;
    private final RequestInterceptor requestInterceptor;

    public RestAdapterFactory2(RequestInterceptor requestInterceptor, ThreadScheduler subOn, ThreadScheduler obOn)
    {
        this.requestInterceptor = requestInterceptor;
        subscribeScheduler = subOn;
        observeScheduler = obOn;
    }

    /**
     * A new adapter is built on every call, aimed at the given endpoint.
     */
    final RestAdapter createRestAdapter(String s)
    {
        return HttpClientProvider2.builder().setRequestInterceptor(requestInterceptor).setEndpoint(s).build();
    }
}
