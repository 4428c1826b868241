package com.gm.gemini.model;

import android.location.Location;

/**
 * Where a country's map opens: a centre point and a zoom level, read by Gson from the zoom info
 * resource.
 */
public class ZoomInfo {
    public double latitude;
    public double longitude;
    public float zoomLevel;

    public Location getLocation() {
        Location location = new Location("");
        location.setLatitude(this.latitude);
        location.setLongitude(this.longitude);
        return location;
    }
}
