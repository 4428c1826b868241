/*
 * A route point with coordinates kept as text, plus its created and updated times.
 */
package com.gm.gemini.model;

public interface RouteGeometry {

    String getLatitude();

    String getLongitude();

    Long getCreated();

    Long getUpdated();
}
