package unnamed;

import java.util.Locale;

/**
 * Gives the locale of the signed-in account.
 */
public interface LocaleSource {
    Locale getAccountLocale();
}
