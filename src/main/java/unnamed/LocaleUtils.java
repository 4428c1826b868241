package unnamed;

import java.util.Locale;

public class LocaleUtils {

    public LocaleUtils() {
    }

    /**
     * An available locale of the given country, preferring the device language; the fallback when
     * the country has none.
     */
    public static Locale localeForCountry(String countryCode, Locale fallback) {
        if (countryCode == null || countryCode.isEmpty()) {
            return fallback;
        }
        String language = Locale.getDefault().getLanguage();
        Locale match = null;
        for (Locale locale : Locale.getAvailableLocales()) {
            if (countryCode.equalsIgnoreCase(locale.getCountry()) && locale.getVariant().isEmpty()) {
                if (locale.getLanguage().equals(language)) {
                    return locale;
                }
                if (match == null) {
                    match = locale;
                }
            }
        }
        return match != null ? match : fallback;
    }

    /**
     * Parses "language", "COUNTRY", "language_COUNTRY" or "language_COUNTRY_variant" ('-' also
     * separates); the fallback for null or empty input.
     */
    public static Locale parseLocale(String value, Locale fallback) {
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        String[] parts = value.trim().split("[_-]");
        if (parts.length == 1) {
            String part = parts[0];
            if (part.equals(part.toUpperCase(Locale.US))) {
                return localeForCountry(part, new Locale("", part));
            }
            return new Locale(part);
        }
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }
}
