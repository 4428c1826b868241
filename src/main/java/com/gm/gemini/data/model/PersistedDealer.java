/*
 * Snapshots a vehicle's dealer into one ActiveAndroid row of the dealer table. The constructor
 * reads every Dealer getter once and stores each result in a snake_case column, and each getter
 * returns its stored column, so later changes to the source dealer are not seen. There are no
 * setters, so a changed dealer is stored by building a new row.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.Dealer;

/**
 * A stored dealer of a vehicle.
 */
@Table(name = "dealer")
public class PersistedDealer extends ModelBase implements Dealer {
    /**
     * Queries must use the column names, such as vehicle or business_associate_code, not the Java
     * field names.
     */
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "name")
    private String name;
    @Column(name = "type")
    private String type;
    @Column(name = "business_associate_code")
    private String businessAssociateCode;
    @Column(name = "address_line1")
    private String addressLine1;
    @Column(name = "address_line2")
    private String addressLine2;
    @Column(name = "city")
    private String city;
    @Column(name = "province_or_state_code")
    private String provinceOrStateCode;
    @Column(name = "postal_code")
    private String postalCode;
    @Column(name = "country_code")
    private String countryCode;
    @Column(name = "phone_no")
    private String phoneNo;

    public PersistedDealer() {
    }

    /**
     * The vehicle comes first and the dealer second; any dealer getter that returns null leaves
     * its column null.
     */
    public PersistedDealer(PersistedVehicle vehicle, Dealer dealer) {
        this.vehicle = vehicle;
        this.name = dealer.getName();
        this.type = dealer.getType();
        this.businessAssociateCode = dealer.getBusinessAssociateCode();
        this.addressLine1 = dealer.getAddressLine1();
        this.addressLine2 = dealer.getAddressLine2();
        this.city = dealer.getCity();
        this.provinceOrStateCode = dealer.getProvinceOrStateCode();
        this.postalCode = dealer.getPostalCode();
        this.countryCode = dealer.getCountryCode();
        this.phoneNo = dealer.getPhoneNo();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public String getBusinessAssociateCode() {
        return this.businessAssociateCode;
    }

    @Override
    public String getAddressLine1() {
        return this.addressLine1;
    }

    @Override
    public String getAddressLine2() {
        return this.addressLine2;
    }

    @Override
    public String getCity() {
        return this.city;
    }

    @Override
    public String getProvinceOrStateCode() {
        return this.provinceOrStateCode;
    }

    @Override
    public String getPostalCode() {
        return this.postalCode;
    }

    @Override
    public String getCountryCode() {
        return this.countryCode;
    }

    /**
     * Returned as the stored text, with no formatting applied.
     */
    @Override
    public String getPhoneNo() {
        return this.phoneNo;
    }
}
