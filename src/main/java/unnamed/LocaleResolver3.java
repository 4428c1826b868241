/*
 * Answers locale questions about the signed-in account by asking AccountManager for the current
 * account on every call, so results follow account changes.
 */
package unnamed;

import com.gm.gemini.model.Account;

import java.util.Locale;

public class LocaleResolver3 {
    private final LocaleResolver localeResolver;
    private final AccountManager accountManager;

    public LocaleResolver3(LocaleResolver localeResolver, AccountManager accountManager) {
        this.localeResolver = localeResolver;
        this.accountManager = accountManager;
    }

    /**
     * Locale of the current account's country, or the device locale when there is no account.
     */
    public Locale getAccountLocale() {
        Account account = accountManager.getAccount();
        return LocaleResolver.getLocaleForAccount(account);
    }

    /**
     * The account's own country code wins; without an account, or with a null code, the country
     * comes from getAccountLocale instead.
     */
    public String getAccountCountryCode() {
        Account account = accountManager.getAccount();
        if (account != null && account.getCountryCode() != null) {
            return account.getCountryCode();
        }
        return getAccountLocale().getCountry();
    }

    /**
     * Locale of the device.
     */
    public Locale getCountryLocale() {
        return Locale.getDefault();
    }
}
