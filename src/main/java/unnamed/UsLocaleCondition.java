/*
 * Met when the account gate passes and the country locale's country equals that of Locale.US.
 * Unlike NorthAmericaUsLocaleCondition, it uses getCountryLocale and checks no region.
 */
package unnamed;

import java.util.Locale;

public final class UsLocaleCondition implements Condition {
    private final FeatureGate2 account;
    private final LocaleResolver3 localeProvider;
    
    public UsLocaleCondition(final LocaleResolver3 localeProvider, final FeatureGate2 account) {
        this.account = account;
        this.localeProvider = localeProvider;
    }
    
    @Override
    public final boolean isMet() {
        return this.account.isMet() && this.localeProvider.getCountryLocale().getCountry().equals(Locale.US.getCountry());
    }
}
