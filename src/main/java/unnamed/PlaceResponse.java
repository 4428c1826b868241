/*
 * Plain field holders for place data in a service response. Coordinates and every address part are
 * kept as strings.
 */
package unnamed;

/**
 * Place data of a service response: places with their addresses, and the points of a route.
 */
public class PlaceResponse {

    public static class PlaceInfo {
        /**
         * Latitude and longitude stay strings here. Callers that need numbers must parse them.
         */
        public String latitude;
        public String longitude;
        public String locationDescription;
        public String phoneNumber;
        /**
         * A place's address sits in this nested object and is null when the response has none.
         */
        public PlaceAddress address;
    }

    public static class PlaceAddress {
        public String streetNo;
        public String street;
        public String streetPrefix;
        public String streetType;
        public String streetSuffix;
        public String city;
        public String county;
        public String state;
        public String province;
        public String country;
        public String zipCode;
        public String crossStreet;
    }

    public static class RoutePoint {
        public String latitude;
        public String longitude;
    }

    public enum PlaceType {
    }
}
