package unnamed;

import android.content.Context;

public final class LocaleResolverFactory implements gbd<LocaleResolver2> {
    private final ghs<Context> contextProvider;
    private final ghs<RegionResolver> regionProviderSource;

    public LocaleResolverFactory(
            final ghs<Context> contextProvider,
            final ghs<RegionResolver> regionProviderSource) {
        this.contextProvider = contextProvider;
        this.regionProviderSource = regionProviderSource;
    }

    /**
     * Each call builds a new resolver, which reads and parses the locale config again.
     */
    @Override
    public final LocaleResolver2 get() {
        return new LocaleResolver2(contextProvider.get(), regionProviderSource.get());
    }
}
