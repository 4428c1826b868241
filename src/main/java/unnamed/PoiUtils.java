package unnamed;

import android.location.Location;

import com.gm.onstar.telenav.pojo.Address;
import com.gm.onstar.telenav.pojo.POI;

public final class PoiUtils {

    private PoiUtils() {
    }

    public static String getId(POI poi) {
        return poi.id;
    }

    /**
     * The place name for a place result, otherwise the formatted address.
     */
    public static String getName(POI poi) {
        if (poi.place != null && poi.place.name != null) {
            return poi.place.name;
        }
        return getAddress(poi).formatted_address;
    }

    /**
     * The place's first address when it has one, otherwise the POI's own address; never null.
     */
    public static Address getAddress(POI poi) {
        if (poi.place != null && poi.place.address != null && !poi.place.address.isEmpty()
                && poi.place.address.get(0) != null) {
            return poi.place.address.get(0);
        }
        if (poi.address != null) {
            return poi.address;
        }
        return new Address();
    }

    /**
     * The coordinates of the POI's address, or null when it has none.
     */
    public static Location getLocation(POI poi) {
        Address address = getAddress(poi);
        if (address.geo_coordinates == null) {
            return null;
        }
        Location location = new Location("");
        location.setLatitude(address.geo_coordinates.latitude);
        location.setLongitude(address.geo_coordinates.longitude);
        return location;
    }
}
