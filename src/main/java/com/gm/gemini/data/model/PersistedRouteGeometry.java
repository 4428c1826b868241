/*
 * Holds one latitude and longitude pair of a route, copied from another RouteGeometry and read
 * back through the getters.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.RouteGeometry;

/**
 * A stored point of a trip plan route's geometry.
 */
@Table(name = "route_geometry")
public class PersistedRouteGeometry extends ModelBase implements RouteGeometry {
    /**
     * Coordinates are kept as strings exactly as the source gives them. Nothing parses or checks
     * them, so a null or non-numeric value is stored as it is.
     */
    @Column(name = "latitude")
    private String latitude;
    @Column(name = "longitude")
    private String longitude;

    public PersistedRouteGeometry() {
    }

    public PersistedRouteGeometry(RouteGeometry routeGeometry) {
        this.latitude = routeGeometry.getLatitude();
        this.longitude = routeGeometry.getLongitude();
    }

    @Override
    public String getLatitude() {
        return this.latitude;
    }

    @Override
    public String getLongitude() {
        return this.longitude;
    }
}
