package com.gm.gmoc.model;

import com.google.gson.annotations.SerializedName;

/**
 * A postal address as the GMOC services send it, e.g. a dealer's address.
 */
public class Address {

    @SerializedName("id")
    public String addressId;
    public String addressLine1;
    public String addressLine2;
    public String addressLine3;
    public String postalCode;
    public String postalCodeExtension;
    public String citySubdivisionName;
    public String cityName;
    public String countySubdivisionName;
    public String countrySubdivisionCode;
    public String countryCode;
    public String addressType;
    public String countryIso;
}
