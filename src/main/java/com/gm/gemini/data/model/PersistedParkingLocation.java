/*
 * Keeps one vehicle's parking spot as coordinates plus two address lines. A row is created for a
 * vehicle, then filled either all at once by update from another ParkingLocation or field by field
 * through the setters. The getters return whatever was last written.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.ParkingLocation;

/**
 * The stored parking location of a vehicle; a vehicle has one row.
 */
@Table(name = "parking_location")
public class PersistedParkingLocation extends ModelBase implements ParkingLocation {
    /**
     * The owning vehicle. Neither update nor the setters change it, so refreshing a location keeps
     * the row tied to the same vehicle.
     */
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    /**
     * Primitive doubles, so a row created for a vehicle and not yet updated reads 0.0 for both
     * coordinates rather than null.
     */
    @Column(name = "latitude")
    private double latitude;
    @Column(name = "longitude")
    private double longitude;
    @Column(name = "address_line1")
    private String addressLine1;
    @Column(name = "address_line2")
    private String addressLine2;

    public PersistedParkingLocation() {
    }

    public PersistedParkingLocation(PersistedVehicle vehicle) {
        this.vehicle = vehicle;
    }

    /** Copies the coordinates and address lines of the given location onto this row. */
    public void update(ParkingLocation parkingLocation) {
        this.latitude = parkingLocation.getLatitude();
        this.longitude = parkingLocation.getLongitude();
        this.addressLine1 = parkingLocation.getAddressLine1();
        this.addressLine2 = parkingLocation.getAddressLine2();
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String getAddressLine1() {
        return this.addressLine1;
    }

    @Override
    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    @Override
    public String getAddressLine2() {
        return this.addressLine2;
    }

    @Override
    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }
}
