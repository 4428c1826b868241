package unnamed;

import java.io.Serializable;

/**
 * Destination sent to the vehicle's navigation: the address of DestinationAddress plus its
 * remaining parts, coordinates, and the place's name and phone number.
 */
public class NavDestinationInput extends DestinationAddress implements Serializable {
    public double lat;
    public double lng;
    public String streetNo;
    public String streetPrefix;
    public String streetType;
    public String streetSuffix;
    public String county;
    public String state;
    public String province;
    public String country;
    public String zipCode;
    public String crossStreet;
    public String name;
    public String phoneNumber;
}
