/*
 * Dagger factory that builds a new ZoomInfoRegistry on each get call from the context, brand state
 * and locale providers.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ZoomInfoRegistryFactory implements Factory<ZoomInfoRegistry> {
    private final Provider<Context> contextProvider;
    private final Provider<BrandState> brandStateProvider;
    private final Provider<LocaleResolver3> localeProvider;

    public ZoomInfoRegistryFactory(Provider<Context> contextProvider,
                                   Provider<BrandState> brandStateProvider,
                                   Provider<LocaleResolver3> localeProvider) {
        this.contextProvider = contextProvider;
        this.brandStateProvider = brandStateProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public final ZoomInfoRegistry get() {
        // Each call rereads and reparses the raw JSON inside the registry's constructor, so
        // repeated gets repeat that resource read.
        return new ZoomInfoRegistry(contextProvider.get(), brandStateProvider.get(), localeProvider.get());
    }
}
