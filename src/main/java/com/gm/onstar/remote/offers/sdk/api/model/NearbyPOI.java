/*
 * Nearest point of interest attached to an offer: its id, a distance read from the distance key
 * and treated as miles, and the unit text sent alongside it.
 */
package com.gm.onstar.remote.offers.sdk.api.model;

import java.io.Serializable;

import unnamed.FieldName;

public class NearbyPOI implements Serializable {

    private static final int METERS_PER_KILOMETER = 1000;

    @FieldName("poi_id")
    public String poiId;

    @FieldName("distance")
    public double distanceMiles;

    @FieldName("distance_units")
    public String distanceUnits;

    public String getPoiId() {
        return poiId;
    }

    /** @return The distance to this POI, in miles. */
    public double getDistanceMiles() {
        return distanceMiles;
    }

    public String getDistanceUnits() {
        return distanceUnits;
    }

}
