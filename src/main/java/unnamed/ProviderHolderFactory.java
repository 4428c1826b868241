/*
 * Dagger factory that wraps the provided service dependency in a new ProviderHolder on every get.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderHolderFactory implements Factory<ProviderHolder> {

    private final Provider<ServiceDependency> provider;

    public ProviderHolderFactory(Provider<ServiceDependency> provider) {
        this.provider = provider;
    }

    @Override
    public final ProviderHolder get() {
        return new ProviderHolder(provider.get());
    }

}
