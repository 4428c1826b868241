package unnamed;

import java.util.Locale;

/*
 * Returns true if the account country equals the given locale's country
 */
public final class CountryMatcher {

    private final LocaleResolver3 regionState;

    public CountryMatcher(LocaleResolver3 regionState) {
        this.regionState = regionState;
    }

    /**
     *
     * @param locale the locale whose country is compared
     * @return whether the account's country equals the given one
     */
    public final boolean matchesCountry(Locale locale) {
        return regionState.getAccountLocale().getCountry().equals(locale.getCountry());
    }
}
