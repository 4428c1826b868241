package unnamed;

/**
 * Creates a new CountryFormLookup on every get, so each instance keeps its own cache.
 */
public final class CountryFormLookupFactory implements gbd<CountryFormLookup> {
    private final ghs<LocaleResolver3> dealerRepositoryProvider;
    private final ghs<StringResolver> resourcesProvider;

    public CountryFormLookupFactory(ghs<LocaleResolver3> dealerRepositoryProvider, ghs<StringResolver> resourcesProvider) {
        this.dealerRepositoryProvider = dealerRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        return new CountryFormLookup(this.dealerRepositoryProvider.get(), this.resourcesProvider.get());
    }
}
