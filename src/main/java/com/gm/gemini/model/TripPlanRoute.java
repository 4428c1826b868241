/*
 * One route of a trip plan, as its list of geometry points.
 */
package com.gm.gemini.model;

import java.util.List;

public interface TripPlanRoute {

    List<? extends RouteGeometry> getRouteGeometryList();
}
