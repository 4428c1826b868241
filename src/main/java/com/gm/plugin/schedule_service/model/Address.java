package com.gm.plugin.schedule_service.model;

/**
 * The postal address of a dealership, as the appointments service returns it.
 */
public class Address {

    private String addressLine1;
    private String cityName;
    private String countrySubentity;
    private String postalZone;

    public String getAddressLine1() {
        return this.addressLine1;
    }

    public String getCityName() {
        return this.cityName;
    }

    /** The state or province. */
    public String getCountrySubentity() {
        return this.countrySubentity;
    }

    public String getPostalZone() {
        return this.postalZone;
    }
}
