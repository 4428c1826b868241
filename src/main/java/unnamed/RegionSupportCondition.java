/*
 * Met outright in Region.NA and Region.SA, and in Region.EU only when the country policy allows
 * the account locale's country.
 */
package unnamed;

import com.gm.gemini.model.Region;

public final class RegionSupportCondition implements Condition
{
    private final EuropeanDriverCondition countryPolicy;
    private final RegionResolver regionResolver;
    private final LocaleResolver3 localeProvider;
    
    public RegionSupportCondition(final EuropeanDriverCondition countryPolicy, final RegionResolver regionResolver, final LocaleResolver3 localeProvider) {
        this.countryPolicy = countryPolicy;
        this.regionResolver = regionResolver;
        this.localeProvider = localeProvider;
    }
    
    @Override
    public final boolean isMet() {
        // Any other region returns false, and the locale's country is read only when the region is
        // EU.
        return this.regionResolver.isRegion(Region.NA) || (this.regionResolver.isRegion(Region.EU) && this.countryPolicy.isAllowed(this.localeProvider.getAccountLocale().getCountry())) || this.regionResolver.isRegion(Region.SA);
    }
}
