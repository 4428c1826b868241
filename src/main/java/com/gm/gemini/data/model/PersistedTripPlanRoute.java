package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.RouteGeometry;
import com.gm.gemini.model.TripPlanRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored route of a trip plan. Geometry rows are not linked to a route row, so the route lists
 * the geometry it was built from, and none once read back from the database.
 */
@Table(name = "trip_plan_route")
public class PersistedTripPlanRoute extends ModelBase implements TripPlanRoute {
    @Column(name = "trip_plan")
    public PersistedTripPlan tripPlan;
    private final List<RouteGeometry> routeGeometryList = new ArrayList<>();

    public PersistedTripPlanRoute() {
    }

    public PersistedTripPlanRoute(TripPlanRoute tripPlanRoute) {
        if (tripPlanRoute.getRouteGeometryList() != null) {
            this.routeGeometryList.addAll(tripPlanRoute.getRouteGeometryList());
        }
    }

    @Override
    public List<? extends RouteGeometry> getRouteGeometryList() {
        return this.routeGeometryList;
    }
}
