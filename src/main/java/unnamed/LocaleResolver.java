/*
 * Chooses a locale for an account from its country code and falls back to the device default
 * locale.
 */
package unnamed;

import com.gm.gemini.model.Account;

import java.util.Locale;

public final class LocaleResolver {
  private LocaleUtils localeRepository;

  public LocaleResolver(LocaleUtils localeRepository) {
    this.localeRepository = localeRepository;
  }

  public static Locale getLocaleForAccount(Account account) {
    if (account != null) {
      String countryCode = account.getCountryCode();
      if (countryCode != null) {
        // The default locale is also passed to the lookup as its fallback. A null account, a null
        // country code or a null lookup result all end at Locale.getDefault().
        Locale locale = LocaleUtils.localeForCountry(countryCode, Locale.getDefault());
        if (locale != null) {
          return locale;
        }
      }
    }
    return Locale.getDefault();
  }
}
