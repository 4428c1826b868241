/*
 * Dagger factory that builds a new CountryFormLookup on each get call from the two providers, so
 * each instance keeps its own cached country object.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CountryFormLookupFactory implements Factory<CountryFormLookup> {
    private final Provider<LocaleResolver3> dealerRepositoryProvider;
    private final Provider<StringResolver> resourcesProvider;

    public CountryFormLookupFactory(Provider<LocaleResolver3> dealerRepositoryProvider, Provider<StringResolver> resourcesProvider) {
        this.dealerRepositoryProvider = dealerRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final CountryFormLookup get() {
        return new CountryFormLookup(this.dealerRepositoryProvider.get(), this.resourcesProvider.get());
    }
}
