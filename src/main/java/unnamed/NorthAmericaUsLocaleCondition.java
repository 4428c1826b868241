/*
 * Met when the resolved region is Region.NA, the account gate passes, and the account locale's
 * country equals that of Locale.US; all three must hold.
 */
package unnamed;

import com.gm.gemini.model.Region;

import java.util.Locale;

public final class NorthAmericaUsLocaleCondition implements Condition {
    private final FeatureGate2 account;
    private final LocaleResolver3 localeProvider;
    private final RegionResolver regionResolver;
    
    NorthAmericaUsLocaleCondition(final LocaleResolver3 localeProvider, final FeatureGate2 account, final RegionResolver regionResolver) {
        this.account = account;
        this.localeProvider = localeProvider;
        this.regionResolver = regionResolver;
    }
    
    @Override
    public final boolean isMet() {
        // Region is tested first, so outside Region.NA neither the gate nor the locale is
        // consulted.
        return this.regionResolver.isRegion(Region.NA) && this.account.isMet() && this.localeProvider.getAccountLocale().getCountry().equals(Locale.US.getCountry());
    }
}
