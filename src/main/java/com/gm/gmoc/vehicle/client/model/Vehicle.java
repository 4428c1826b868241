package com.gm.gmoc.vehicle.client.model;

/**
 * A vehicle of the owner-center account as its vehicle service returns it, read from JSON by
 * Gson.
 */
public class Vehicle {
    private String vin;
    private String year;
    private String make;
    private String model;

    public String getVin() {
        return vin;
    }

    public String getYear() {
        return year;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }
}
