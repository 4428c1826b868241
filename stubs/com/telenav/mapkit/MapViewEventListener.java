// Stands in for the Telenav map kit's MapViewEventListener, the callbacks a MapView sends about the map's state and touches.
package com.telenav.mapkit;

import android.location.Location;

public interface MapViewEventListener {

    enum MapLoadStatus {
        Created,
        Rendered
    }

    enum ConnectivityStatus {
        Online,
        Offline
    }

    void mapIsPanning();

    void mapIsZooming();

    void mapDidZoom(float zoomLevel);

    boolean mapWasTappedAtLocation(Location location, boolean isDoubleTap);

    Popup annotationWasTapped(Annotation annotation);

    Popup trafficIncidentTappedAtCrossStreet(String crossStreet, String eventType);

    void mapLoadStatusChanged(MapLoadStatus mapLoadStatus);

    void connectivityStatusChanged(ConnectivityStatus connectivityStatus);
}
