package com.gm.plugin.schedule_service.model;

/**
 * The vehicle of a service lane visit: its VIN and its description, as the appointments service
 * returns them.
 */
public class Vehicle {

    private String vin;
    private Vehicle_ vehicle;

    public String getVin() {
        return this.vin;
    }

    public Vehicle_ getVehicle() {
        return this.vehicle;
    }
}
