/*
 * Wraps one route point's latitude and longitude strings as a RouteGeometry. It is built only
 * through fromRoutePoint, and both timestamps are always null.
 */
package unnamed;

import com.gm.gemini.model.RouteGeometry;

public final class RouteCoordinate implements RouteGeometry {

    private final String latitude;
    private final String longitude;

    /**
     * Copies the two string references at construction, so later reassignment of the route point's
     * fields does not reach this object. A null point throws NullPointerException.
     */
    private RouteCoordinate(PlaceResponse.RoutePoint routePoint) {
        this.latitude = routePoint.latitude;
        this.longitude = routePoint.longitude;
    }

    public static RouteCoordinate fromRoutePoint(PlaceResponse.RoutePoint routePoint) {
        return new RouteCoordinate(routePoint);
    }

    @Override
    public String getLatitude() {
        return this.latitude;
    }

    @Override
    public Long getCreated() {
        return null;
    }

    @Override
    public String getLongitude() {
        return this.longitude;
    }

    @Override
    public Long getUpdated() {
        return null;
    }
}
