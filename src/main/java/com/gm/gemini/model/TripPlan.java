/*
 * A trip plan: start, end, waypoints and routes with their geometry.
 */
package com.gm.gemini.model;

import java.util.List;

public interface TripPlan {

    EndPoint getStartPoint();

    EndPoint getEndPoint();

    List<? extends WayPoint> getWayPoints();

    List<? extends TripPlanRoute> getTripPlanRouteList();
}
