package com.gm.gemini.data.model;

import android.location.Location;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.VehicleDetails;

/**
 * The stored details of a vehicle; a vehicle has one row. Its last known location is kept as
 * provider, coordinates and fix time.
 */
@Table(name = "vehicle_details")
public class PersistedVehicleDetails extends ModelBase implements VehicleDetails {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "location_provider")
    private String locationProvider;
    @Column(name = "latitude")
    private Double latitude;
    @Column(name = "longitude")
    private Double longitude;
    @Column(name = "location_time")
    private Long locationTime;

    public PersistedVehicleDetails() {
    }

    public PersistedVehicleDetails(PersistedVehicle vehicle, Location location) {
        this.vehicle = vehicle;
        setVehicleLocation(location);
    }

    /** Replaces the stored location; null clears it. */
    public void setVehicleLocation(Location location) {
        if (location == null) {
            this.locationProvider = null;
            this.latitude = null;
            this.longitude = null;
            this.locationTime = null;
        } else {
            this.locationProvider = location.getProvider();
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.locationTime = location.getTime();
        }
    }
}
