/*
 * Read-only view of a postal address, split into street parts, city, county, state or province,
 * country and zip code, with created and updated times.
 */
package com.gm.gemini.model;

public interface Address {

    String getStreetNo();

    String getStreetPrefix();

    String getStreet();

    String getStreetType();

    String getStreetSuffix();

    String getCrossStreet();

    String getCity();

    String getCounty();

    String getState();

    String getProvince();

    String getCountry();

    String getZipCode();

    Long getCreated();

    Long getUpdated();
}
