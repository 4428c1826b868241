package unnamed;

import com.gm.onstar.telenav.pojo.Address;
import com.gm.onstar.telenav.pojo.POI;

public final class AddressUtils {

    private AddressUtils() {
    }

    public static boolean hasPlace(POI poi) {
        return poi != null && poi.place != null;
    }

    public static boolean hasCoordinates(Address address) {
        return address != null && address.geo_coordinates != null;
    }

    public static void copyStreet(Address address, NavDestinationInput input) {
        if (address == null) {
            return;
        }
        input.streetNo = address.house_number;
        input.street = address.street;
        input.crossStreet = address.cross_street;
        if (address.geo_coordinates != null) {
            input.lat = address.geo_coordinates.latitude;
            input.lng = address.geo_coordinates.longitude;
        }
    }

    /**
     * The Telenav address has no separate city part; the city is left as it is.
     */
    public static void copyCity(Address address, NavDestinationInput input) {
    }

    /**
     * The Telenav address has no separate state part; the state is left as it is.
     */
    public static void copyState(Address address, NavDestinationInput input) {
    }

    /**
     * The Telenav address has no separate postal code; the zip code is left as it is.
     */
    public static void copyPostalCode(Address address, NavDestinationInput input) {
    }

    public static TurnByTurnInput toTurnByTurnInput(POI poi) {
        TurnByTurnInput input = new TurnByTurnInput();
        Address address = PoiUtils.getAddress(poi);
        input.streetNo = address.house_number;
        input.street = address.street;
        input.crossStreet = address.cross_street;
        if (address.geo_coordinates != null) {
            input.lat = address.geo_coordinates.latitude;
            input.lng = address.geo_coordinates.longitude;
        }
        return input;
    }
}
