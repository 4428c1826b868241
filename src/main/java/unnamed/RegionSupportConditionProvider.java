/*
 * Dagger factory producing a new RegionSupportCondition on each get(), taking the country policy,
 * region resolver and locale resolver from their providers at that moment. Nothing is cached, so
 * repeated get() calls give separate conditions.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegionSupportConditionProvider implements Factory<RegionSupportCondition>
{
    private final Provider<EuropeanDriverCondition> countryPolicyProvider;
    private final Provider<RegionResolver> regionResolverProvider;
    private final Provider<LocaleResolver3> localeProviderProvider;
    
    public RegionSupportConditionProvider(final Provider<EuropeanDriverCondition> countryPolicyProvider, final Provider<RegionResolver> regionResolverProvider, final Provider<LocaleResolver3> localeProviderProvider) {
        this.countryPolicyProvider = countryPolicyProvider;
        this.regionResolverProvider = regionResolverProvider;
        this.localeProviderProvider = localeProviderProvider;
    }
    
    @Override
    public final RegionSupportCondition get() {
        return new RegionSupportCondition(this.countryPolicyProvider.get(), this.regionResolverProvider.get(), this.localeProviderProvider.get());
    }
}
