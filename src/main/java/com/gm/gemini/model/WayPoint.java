/*
 * A waypoint exposes only its Address and holds no coordinates of its own.
 */
package com.gm.gemini.model;

public interface WayPoint {

    Address getAddress();
}
