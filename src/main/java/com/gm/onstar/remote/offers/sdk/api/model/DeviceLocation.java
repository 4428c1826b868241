package com.gm.onstar.remote.offers.sdk.api.model;

/**
 * This is a read-only coordinate pair with no setters. Both values stay 0.0 until assigned.
 */
public class DeviceLocation {

    private double latitude;
    private double longitude;

    /** @return The latitude of this device location. */
    public double getLatitude() {
        return latitude;
    }

    /** @return The longitude of this device location. */
    public double getLongitude() {
        return longitude;
    }

}
