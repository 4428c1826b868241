/*
 * Gives a representative map location for a country code. Codes are looked up by exact enum
 * constant name, so the lookup is case-sensitive. Any code outside the enum, including lower-case
 * or null input, falls back to a point in the center of Europe. The listed European codes share
 * that same point, while US, CA and MX have their own coordinates.
 */
package unnamed;

import android.location.Location;

public class CountryLocations {
    public static Location getCountryLocation(final String countryCode) {
        try {
            // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
            // for null; the catch covers both cases.
            return CountryCode.valueOf(countryCode).location;
        } catch (final Exception e) {
            CountryLocations.class.getName();
            new StringBuilder().append(countryCode)
                    .append(" is not a recognized country code. Returning location for center of Europe");
            return getCenterOfEuropeLocation();
        }
    }

    private static Location getCenterOfEuropeLocation() {
        return createLocation(54.9, 25.316667);
    }

    private static Location createLocation(final double latitude, final double longitude) {
        // "custom" is only the provider label stored in the Location.
        final Location location = new Location("custom");
        location.setLatitude(latitude);
        location.setLongitude(longitude);

        return location;
    }

    /**
     * Each constant holds one Location built at class initialization. Callers receive that shared
     * mutable object, so changing it alters every later lookup of that code.
     */
    enum CountryCode {
        FR(getCenterOfEuropeLocation()),
        DE(getCenterOfEuropeLocation()),
        GB(getCenterOfEuropeLocation()),
        IT(getCenterOfEuropeLocation()),
        AT(getCenterOfEuropeLocation()),
        ES(getCenterOfEuropeLocation()),
        IE(getCenterOfEuropeLocation()),
        LI(getCenterOfEuropeLocation()),
        LU(getCenterOfEuropeLocation()),
        MC(getCenterOfEuropeLocation()),
        NL(getCenterOfEuropeLocation()),
        PL(getCenterOfEuropeLocation()),
        PT(getCenterOfEuropeLocation()),
        SM(getCenterOfEuropeLocation()),
        VA(getCenterOfEuropeLocation()),
        DK(getCenterOfEuropeLocation()),
        BE(getCenterOfEuropeLocation()),
        CH(getCenterOfEuropeLocation()),
        US(CountryLocations.createLocation(39.8282, -98.5795)),
        CA(CountryLocations.createLocation(60.0, -90.0)),
        MX(CountryLocations.createLocation(23, -102));

        final Location location;

        CountryCode(final Location location) {
            this.location = location;
        }
    }
}
