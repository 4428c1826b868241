/*
 * A no-op MapViewEventListener. Subclasses override only the map callbacks they need, and every
 * other event is ignored.
 */
package unnamed;

import android.location.Location;

import com.telenav.mapkit.Annotation;
import com.telenav.mapkit.MapViewEventListener;
import com.telenav.mapkit.Popup;

public class MapViewEventAdapter implements MapViewEventListener {

    @Override
    public void mapIsPanning() {

    }

    @Override
    public void mapIsZooming() {

    }

    @Override
    public void mapDidZoom(float zoomScale) {

    }

    @Override
    public boolean mapWasTappedAtLocation(Location geoCenter, boolean hasLabel) {
        // By default the tap is not handled.
        return false;
    }

    @Override
    public Popup annotationWasTapped(Annotation annotation) {
        // The popup callbacks return null by default, and the trafficIncidentTappedAtCrossStreet
        // override below does the same.
        return null;
    }

    @Override
    public Popup trafficIncidentTappedAtCrossStreet(String crossStreet, String eventType) {
        return null;
    }

    @Override
    public void mapLoadStatusChanged(MapLoadStatus loadStatus) {

    }

    @Override
    public void connectivityStatusChanged(ConnectivityStatus connectivityStatus) {

    }
}
