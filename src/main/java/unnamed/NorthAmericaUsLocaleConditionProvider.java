/*
 * Dagger factory that builds a new NorthAmericaUsLocaleCondition on every get(), pulling each
 * dependency from its provider at that moment. The static create builds a condition directly from
 * ready instances.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NorthAmericaUsLocaleConditionProvider implements Factory<NorthAmericaUsLocaleCondition>
{
    private Provider<LocaleResolver3> localeProvider;
    private Provider<FeatureGate2> account;
    private Provider<RegionResolver> regionResolver;

    public NorthAmericaUsLocaleConditionProvider(final Provider<LocaleResolver3> localeProvider, final Provider<FeatureGate2> account, final Provider<RegionResolver> regionResolver) {
        this.localeProvider = localeProvider;
        this.account = account;
        this.regionResolver = regionResolver;
    }
    
    /**
     * This works because the factory shares the condition's package, and the condition's
     * constructor has no access modifier.
     */
    public static NorthAmericaUsLocaleCondition create(final LocaleResolver3 localeProvider, final FeatureGate2 account, final RegionResolver regionResolver) {
        return new NorthAmericaUsLocaleCondition(localeProvider, account, regionResolver);
    }
    
    @Override
    public final NorthAmericaUsLocaleCondition get() {
        // Nothing is cached: two get() calls give two separate conditions, each built from
        // whatever the providers return at that time.
        return new NorthAmericaUsLocaleCondition(this.localeProvider.get(), this.account.get(), this.regionResolver.get());
    }
}
