/*
 * Builds a Location from just a latitude and longitude, the same way as LocationUtil.create; the
 * class cannot be instantiated.
 */
package unnamed;

import android.location.Location;

public final class LocationUtils {

    private LocationUtils() {
    }

    public static Location createLocation(double latitude, double longitude) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
