/*
 * Static helper that builds a Location holding only the given latitude and longitude; the class
 * cannot be instantiated.
 */
package unnamed;

import android.location.Location;

public final class LocationUtil {

    private LocationUtil() {
    }

    public static Location create(double latitude, double longitude) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
