/*
 * A condition met only when the auth gate passes, the region is NA, and the account locale's
 * country equals that of Locale.US.
 */
package unnamed;

import com.gm.gemini.model.Region;

import java.util.Locale;

public final class UsMarketAvailability implements Condition {
    private final FeatureGate2 authCheck;
    private final LocaleResolver3 localeProvider;
    private final RegionResolver regionCheck;

    public UsMarketAvailability(FeatureGate2 featureGate2, RegionResolver regionResolver,
                                LocaleResolver3 localeResolver3) {
        this.regionCheck = regionResolver;
        this.localeProvider = localeResolver3;
        this.authCheck = featureGate2;
    }

    @Override
    public final boolean isMet() {
        // The checks stop at the first failure, so the account locale is read only when the auth
        // and region checks both pass.
        return this.authCheck.isMet() && this.regionCheck.isRegion(Region.NA)
                && this.localeProvider.getAccountLocale()
                .getCountry()
                .equals(Locale.US.getCountry());
    }
}
