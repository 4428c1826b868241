/*
 * Nests the destination in three levels: NavDestination holds a DestinationLocation with the
 * coordinates and an AdditionalDestinationInfo with the address, name and phone number. Every
 * field is public and is set directly by whoever builds the request; nothing here fills in or
 * checks any value.
 */
package unnamed;

/**
 * Body of the command that sends a destination to the vehicle's navigation.
 */
public final class NavDestinationRequest {
    public NavDestination navDestination;

    public static final class NavDestination {
        public DestinationLocation destinationLocation;
        public AdditionalDestinationInfo additionalDestinationInfo;
    }

    public static final class DestinationLocation {
        public double lat;
        public double longitude;
    }

    public static final class AdditionalDestinationInfo {
        public DestinationAddress destinationAddress;
        public String name;
        public String phoneNumber;
    }

    public static final class DestinationAddress {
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
}
