package com.gm.gemini.model;

/**
 * A dealer stored for a vehicle.
 */
public interface Dealer {

    String getName();

    /** The dealer's role, such as "PREFERRED" or "SELLER". */
    String getType();

    String getBusinessAssociateCode();

    String getAddressLine1();

    String getAddressLine2();

    String getCity();

    String getProvinceOrStateCode();

    String getPostalCode();

    String getCountryCode();

    String getPhoneNo();
}
