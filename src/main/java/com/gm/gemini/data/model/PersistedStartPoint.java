/*
 * Holds a trip plan start point: coordinates as strings, a description and a phone number, all
 * copied from an EndPoint, plus a link to a separate address row.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.Address;
import com.gm.gemini.model.EndPoint;

/**
 * The stored start point of a trip plan. Its address is a row of its own, saved before this one.
 */
@Table(name = "start_point")
public class PersistedStartPoint extends ModelBase implements EndPoint {
    /**
     * Not set by the copying constructor. It stays null until a caller assigns a PersistedAddress,
     * and getAddress returns whatever is here, null included.
     */
    @Column(name = "address")
    public PersistedAddress address;
    @Column(name = "lat")
    private String lat;
    @Column(name = "lon")
    private String lon;
    @Column(name = "location_description")
    private String locationDescription;
    @Column(name = "phone_number")
    private String phoneNumber;

    public PersistedStartPoint() {
    }

    /**
     * Copies only the four plain values; the source's address is not read here.
     */
    public PersistedStartPoint(EndPoint endPoint) {
        this.lat = endPoint.getLat();
        this.lon = endPoint.getLon();
        this.locationDescription = endPoint.getLocationDescription();
        this.phoneNumber = endPoint.getPhoneNumber();
    }

    @Override
    public String getLat() {
        return this.lat;
    }

    @Override
    public String getLon() {
        return this.lon;
    }

    @Override
    public String getLocationDescription() {
        return this.locationDescription;
    }

    @Override
    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public Address getAddress() {
        return this.address;
    }
}
