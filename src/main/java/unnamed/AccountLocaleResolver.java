/*
 * Builds locales from the device language and the signed-in account's data, which it fetches from
 * the AccountManager on every call. getAccountLocale hands the account to the static
 * LocaleResolver.getLocaleForAccount. getLanguageTag and getCountryLocale both take the language
 * from Locale.getDefault(): the first pairs it with the account's country, the second with the
 * selected country.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import java.util.Locale;

public final class AccountLocaleResolver {
    private final LocaleResolver localeMapper;
    private final AccountManager accountProvider;

    public AccountLocaleResolver(LocaleResolver localeMapper, AccountManager accountProvider) {
        this.localeMapper = localeMapper;
        this.accountProvider = accountProvider;
    }

    /**
     * Get {@link Locale} for the current account.
     */
    public final Locale getAccountLocale() {
        Account account = accountProvider.getAccount();
        return LocaleResolver.getLocaleForAccount(account);
    }

    /**
     * Falls back to the bare language when there is no account or the account has no country code.
     * For example, default language "en" with account country "US" gives "en-US", and with no
     * account it gives just "en".
     */
    public final String getLanguageTag() {
        String accountLangCode = Locale.getDefault().getLanguage();
        String accountCountryCode = getAccountCountryCode();
        Locale accountLocale =
                accountCountryCode != null ? new Locale(accountLangCode, accountCountryCode) : null;
        return accountLocale != null
                ? accountLocale.toLanguageTag()
                : Locale.getDefault().getLanguage();
    }

    /**
     * Uses the selected country rather than the account's, so it expects getSelectedCountry to
     * return a non-null country.
     */
    public final Locale getCountryLocale() {
        RegionCountryConfigUtil.Country country = accountProvider.getSelectedCountry();
        String language = Locale.getDefault().getLanguage();
        return new Locale(language, country.getCode());
    }

    /**
     * @return the account country code or null if it can't be found.
     */
    public final String getAccountCountryCode() {
        Account account = accountProvider.getAccount();
        return account != null ? account.getCountryCode() : null;
    }
}
