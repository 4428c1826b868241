/*
 * Dagger factory that builds a new ServiceVisitBaseUrl on every get(), passing the
 * ApiClientFactory its provider returns at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceVisitBaseUrlProvider implements Factory<ServiceVisitBaseUrl> {
    private final Provider<ApiClientFactory> factoryProvider;

    public ServiceVisitBaseUrlProvider(Provider<ApiClientFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public final ServiceVisitBaseUrl get() {
        return new ServiceVisitBaseUrl(this.factoryProvider.get());
    }
}
