/*
 * The route body nests as tbtDestination. It holds the coordinates in DestinationLocation, and the
 * address plus the destination kind in AdditionalDestinationInfo. All fields are public and keep
 * Java defaults (0.0 or null) until filled.
 */
package unnamed;

/**
 * Body of the command that sends a turn-by-turn route to the vehicle.
 */
public final class TurnByTurnRequest {
    /**
     * Null until set; the body's only top-level field.
     */
    public TbtDestination tbtDestination;

    public static final class TbtDestination {
        public DestinationLocation destinationLocation;
        public AdditionalDestinationInfo additionalDestinationInfo;
    }

    public static final class DestinationLocation {
        public double lat;
        public double longitude;
    }

    public static final class AdditionalDestinationInfo {
        public DestinationAddress destinationAddress;
        /**
         * The name of a DestinationType constant.
         */
        public String destinationType;
    }

    /**
     * The street and region parts of the address, each a plain string that stays null when unset.
     */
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
