/*
 * Classifies an address as a destination type: a house number means a street address, a street
 * plus a cross street means an intersection, and null or anything else means city center.
 */
package unnamed;

import com.gm.onstar.sdk.request.DestinationType;
import com.gm.onstar.telenav.pojo.Address;

public final class DestinationTypeResolver {

    public static DestinationType resolveDestinationType(Address address) {

        if (address == null) {
            return DestinationType.CITY_CENTER;
        }
        if (address.house_number != null) {
            return DestinationType.ST_ADDR;
        }
        if (address.street != null && address.cross_street != null) {
            return DestinationType.INTERSECTION;
        }

        return DestinationType.CITY_CENTER;
    }
}
