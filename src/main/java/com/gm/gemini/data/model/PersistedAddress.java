/*
 * Keeps an address as one stored row with a plain text column per part, from street number through
 * zip code, and gives the parts back read-only through the Address interface. The columns carry no
 * checks, so any part may be null or empty, and there are no setters: values arrive only through
 * the copy constructor or when ActiveAndroid fills a loaded row.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.Address;

/**
 * A stored address of a trip plan point.
 */
@Table(name = "address")
public class PersistedAddress extends ModelBase implements Address {
    @Column(name = "street_no")
    private String streetNo;
    @Column(name = "street_prefix")
    private String streetPrefix;
    @Column(name = "street")
    private String street;
    @Column(name = "street_type")
    private String streetType;
    @Column(name = "street_suffix")
    private String streetSuffix;
    @Column(name = "cross_street")
    private String crossStreet;
    @Column(name = "city")
    private String city;
    @Column(name = "county")
    private String county;
    @Column(name = "state")
    private String state;
    @Column(name = "province")
    private String province;
    @Column(name = "country")
    private String country;
    @Column(name = "zip_code")
    private String zipCode;

    /**
     * Leaves every part null; a row built this way holds only what the base class's loading sets.
     */
    public PersistedAddress() {
    }

    /**
     * Every part is copied as given, null included, with no fallback to older values like the
     * account model's merge. Created and updated stay null, so the first save stamps created with
     * the time of that save.
     */
    public PersistedAddress(Address address) {
        this.streetNo = address.getStreetNo();
        this.streetPrefix = address.getStreetPrefix();
        this.street = address.getStreet();
        this.streetType = address.getStreetType();
        this.streetSuffix = address.getStreetSuffix();
        this.crossStreet = address.getCrossStreet();
        this.city = address.getCity();
        this.county = address.getCounty();
        this.state = address.getState();
        this.province = address.getProvince();
        this.country = address.getCountry();
        this.zipCode = address.getZipCode();
    }

    @Override
    public String getStreetNo() {
        return this.streetNo;
    }

    @Override
    public String getStreetPrefix() {
        return this.streetPrefix;
    }

    @Override
    public String getStreet() {
        return this.street;
    }

    @Override
    public String getStreetType() {
        return this.streetType;
    }

    @Override
    public String getStreetSuffix() {
        return this.streetSuffix;
    }

    @Override
    public String getCrossStreet() {
        return this.crossStreet;
    }

    @Override
    public String getCity() {
        return this.city;
    }

    @Override
    public String getCounty() {
        return this.county;
    }

    @Override
    public String getState() {
        return this.state;
    }

    @Override
    public String getProvince() {
        return this.province;
    }

    @Override
    public String getCountry() {
        return this.country;
    }

    @Override
    public String getZipCode() {
        return this.zipCode;
    }
}
