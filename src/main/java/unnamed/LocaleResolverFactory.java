/*
 * A Dagger factory that builds a LocaleResolver2 from the context and region resolver providers.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocaleResolverFactory implements Factory<LocaleResolver2> {
    private final Provider<Context> contextProvider;
    private final Provider<RegionResolver> regionProviderSource;

    public LocaleResolverFactory(
            final Provider<Context> contextProvider,
            final Provider<RegionResolver> regionProviderSource) {
        this.contextProvider = contextProvider;
        this.regionProviderSource = regionProviderSource;
    }

    @Override
    public final LocaleResolver2 get() {
        // Each call builds a new resolver, so each call reloads and parses the config.
        return new LocaleResolver2(contextProvider.get(), regionProviderSource.get());
    }
}
