/*
 * Holds the dealer's identifiers, name, phones, address split into parts, position, offered
 * services and whether the user favors it for service, for sales or both.
 */
package com.gm.gemini.model;

import java.util.List;

/**
 * A dealer of the owner center service, stored for a vehicle.
 */
public interface GmocDealer {

    String getDealerId();

    String getBac();

    String getCadc();

    String getDealerName();

    String getPreferredDealerId();

    String getMobile();

    String getPhone1();

    String getPhone2();

    String getPhone3();

    /**
     * Position as plain doubles, unlike the string coordinates of EndPoint.
     */
    double getLatitude();

    double getLongitude();

    String getAddressId();

    String getAddressLine1();

    String getAddressLine2();

    String getAddressLine3();

    String getPostalCode();

    String getPostalCodeExtension();

    String getCitySubdivisionName();

    String getCityName();

    String getCountySubdivisionName();

    String getCountrySubdivisionCode();

    String getCountryCode();

    String getAddressType();

    String getCountryIso();

    /**
     * The two favorite flags are separate values, so one dealer can hold both.
     */
    boolean isFavoriteServiceDealer();

    boolean isFavoriteSalesDealer();

    List<String> getServices();
}
