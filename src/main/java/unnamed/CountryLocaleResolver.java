/*
 * Maps a two-letter country code to a Locale, using JDK constants where they exist and
 * CustomLocale constants otherwise. The code is upper-cased with Locale.US, so matching ignores
 * case and does not depend on the device's default locale. Canada alone consults the device locale
 * to choose between French and English. Unknown codes fall back to the JVM default locale.
 */
package unnamed;

import com.gm.gemini.model.CustomLocale;

import java.util.Locale;

public final class CountryLocaleResolver {

    /**
     * Resolves locale from country code
     * @param countryCode A string which should map to a country code
     * @param deviceLocale The device locale, used to pick the Canadian language
     * @return A Locale matching the country code
     */

    public static Locale resolveLocale(final String countryCode, final Locale deviceLocale) {

        // Upper-casing with a fixed locale avoids locale-specific case rules, so "it" becomes "IT"
        // on every device. A null countryCode throws NullPointerException here.
        switch (countryCode.toUpperCase(Locale.US)) {

            // Writing default first does not change matching, because a string switch checks every
            // case label; for example, "XX" returns Locale.getDefault().
            default:
                return Locale.getDefault();

            //region Americas

            case "AR":
                return CustomLocale.ARGENTINA;

            case "BR":
                return CustomLocale.BRAZIL;

            case "CA":
                // A null device locale, or any language other than French, gives Locale.CANADA;
                // for example, device fr_FR with code "ca" gives Locale.CANADA_FRENCH.
                return deviceLocale != null && "fr".equalsIgnoreCase(deviceLocale.getLanguage())
                        ? Locale.CANADA_FRENCH
                        : Locale.CANADA;

            // US, DE, FR, GB and IT use built-in JDK Locale constants; all other listed codes use
            // CustomLocale.
            case "US":
                return Locale.US;

            case "MX":
                return CustomLocale.MEXICO;
            //endregion

            //region Europe
            case "AT":
                // Austria, Belgium and Switzerland each resolve to one fixed CustomLocale
                // constant; unlike Canada, the device language is not consulted.
                return CustomLocale.AUSTRIA;

            case "BE":
                return CustomLocale.BELGIUM;

            case "CH":
                return CustomLocale.SWITZERLAND;

            case "DE":
                return Locale.GERMANY;

            case "ES":
                return CustomLocale.SPAIN;

            case "FR":
                return Locale.FRANCE;

            case "GB":
                return Locale.UK;

            case "IE":
                return CustomLocale.IRELAND;

            case "IT":
                return Locale.ITALY;

            case "LI":
                return CustomLocale.LIECHTENSTEIN;

            case "LU":
                return CustomLocale.LUXEMBOURG;

            case "MC":
                return CustomLocale.MONACO;

            case "NL":
                return CustomLocale.NETHERLANDS;

            case "PL":
                return CustomLocale.POLAND;

            case "PT":
                return CustomLocale.PORTUGAL;

            case "SM":
                return CustomLocale.SAN_MARINO;

            case "VA":
                return CustomLocale.VATICAN;
            //endregion

            //region Nordic Countries
            case "DK":
                // Nordic, Baltic and the remaining European codes map one-to-one to CustomLocale
                // constants.
                return CustomLocale.DENMARK;
            case "FI":
                return CustomLocale.FINLAND;
            case "IS":
                return CustomLocale.ICELAND;
            case "NO":
                return CustomLocale.NORWAY;
            case "SE":
                return CustomLocale.SWEDEN;
            //endregion
            //region Baltic States
            case "EE":
                return CustomLocale.ESTONIA;
            case "LT":
                return CustomLocale.LITHUANIA;
            case "LV":
                return CustomLocale.LATVIA;
            //endregion
            //region Other European Countries
            case "BG":
                return CustomLocale.BULGARIA;
            case "CY":
                return CustomLocale.CYPRUS;
            case "CZ":
                return CustomLocale.CZECH;
            case "GI":
                return CustomLocale.GIBRALTAR;
            case "GR":
                return CustomLocale.GREECE;
            case "HR":
                return CustomLocale.CROATIA;
            case "HU":
                return CustomLocale.HUNGARY;
            case "MT":
                return CustomLocale.MALTA;
            case "RO":
                return CustomLocale.ROMANIA;
            case "SK":
                return CustomLocale.SLOVAKIA;
            case "SI":
                return CustomLocale.SLOVENIA;
            //endregion
        }
    }
}
