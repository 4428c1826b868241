/*
 * Tests whether a device location falls inside any of five fixed latitude/longitude polygons,
 * using a ray-crossing count on the sphere. Each polygon is built once in a static initializer as
 * a closed ring, with its first vertex repeated at the end. isInRestrictedRegion evaluates every
 * polygon and ORs the results. isInsidePolygon walks the edges and counts those crossed by a ray
 * running south from the point along its meridian, and an odd count means inside.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class RestrictedRegions {

    /**
     * The rings are closed, so the loop in isInsidePolygon also meets a zero-length edge from the
     * last vertex to the first. The longitude-span test always rejects that edge.
     */
    private final static List<LatLng> regionOne;

    static {
        List<LatLng> list = new ArrayList<>();
        list.add(new LatLng(38.9534018, -89.4342041));
        list.add(new LatLng(23.5971832, -80.6890869));
        list.add(new LatLng(42.4826054, -68.6920166));
        list.add(new LatLng(44.865968, -70.2740479));
        list.add(new LatLng(38.9534018, -89.4342041));
        regionOne = list;
    }

    private final static List<LatLng> regionTwo;

    static {
        List<LatLng> list = new ArrayList<>();
        list.add(new LatLng(32.7801307, -114.7125435));
        list.add(new LatLng(31.2848592, -95.1007462));
        list.add(new LatLng(48.375751, -94.661293));
        list.add(new LatLng(47.9661347, -125.351944));
        list.add(new LatLng(31.9530362, -124.8547268));
        list.add(new LatLng(32.7801307, -114.7125435));
        regionTwo = list;
    }

    private final static List<LatLng> regionThree;

    static {
        List<LatLng> list = new ArrayList<>();
        list.add(new LatLng(45.4498954, -83.293705));
        list.add(new LatLng(45.7879958, -99.5974159));
        list.add(new LatLng(28.0591049, -99.6413612));
        list.add(new LatLng(25.9844344, -84.0847206));
        list.add(new LatLng(45.4498954, -83.293705));
        regionThree = list;
    }

    private final static List<LatLng> regionFour;

    static {
        List<LatLng> list = new ArrayList<>();
        list.add(new LatLng(42.3124515, -83.0756709));
        list.add(new LatLng(42.3515372, -82.9764506));
        list.add(new LatLng(42.3555966, -82.9263255));
        list.add(new LatLng(42.6786328, -82.6767258));
        list.add(new LatLng(43.0591368, -82.4258816));
        list.add(new LatLng(45.7501271, -83.8257265));
        list.add(new LatLng(40.7799565, -85.1286793));
        list.add(new LatLng(40.7913537, -83.3382618));
        list.add(new LatLng(42.0618213, -83.1598654));
        list.add(new LatLng(42.1356966, -83.131713));
        list.add(new LatLng(42.2073053, -83.140182));
        list.add(new LatLng(42.2496995, -83.1240968));
        list.add(new LatLng(42.2898132, -83.1007402));
        list.add(new LatLng(42.3124515, -83.0756709));
        regionFour = list;
    }

    private final static List<LatLng> regionFive;

    static {
        List<LatLng> list = new ArrayList<>();
        list.add(new LatLng(42.3459272, -83.0166962));
        list.add(new LatLng(42.3281624, -83.0119755));
        list.add(new LatLng(42.3330482, -82.9733517));
        list.add(new LatLng(42.3548712, -82.9844238));
        list.add(new LatLng(42.3459272, -83.0166962));
        regionFive = list;
    }

    /**
     * Every polygon is tested even after a hit, and the result is the OR of all five, so which
     * local holds which polygon's result has no effect.
     */
    public static boolean isInRestrictedRegion(Location loc) {
        boolean regionOne = RestrictedRegions.isInsidePolygon(loc, RestrictedRegions.regionTwo);
        boolean regionTwo = RestrictedRegions.isInsidePolygon(loc, RestrictedRegions.regionThree);
        boolean regionThree = RestrictedRegions.isInsidePolygon(loc, RestrictedRegions.regionOne);
        boolean regionFour = RestrictedRegions.isInsidePolygon(loc, RestrictedRegions.regionFour);
        boolean regionFive = RestrictedRegions.isInsidePolygon(loc, RestrictedRegions.regionFive);
        return regionOne || regionTwo || regionThree || regionFour || regionFive;
    }

    /**
     * Returns false for an empty polygon and true when the point sits exactly on a vertex.
     * Otherwise it returns whether the southward ray crosses an odd number of edges.
     */
    private static boolean isInsidePolygon(Location loc, List<LatLng> polygon) {
        double latitude = loc.getLatitude();
        double longitude = loc.getLongitude();
        int size = polygon.size();
        if (size == 0) {
            return false;
        }
        // Works in radians so that wrapAngle and the trig functions apply directly.
        double lat3 = Math.toRadians(latitude);
        double lng3 = Math.toRadians(longitude);
        // Starting from the last vertex makes the first edge run from it to vertex 0, so every
        // consecutive pair, including the wraparound, is visited.
        LatLng prev = polygon.get(size - 1);
        double lat1 = Math.toRadians(prev.latitude);
        double lng1 = Math.toRadians(prev.longitude);
        int nIntersect = 0;
        for (LatLng point2 : polygon) {
            // Longitudes are taken relative to the edge's start and wrapped to [-PI, PI), so edges
            // across the antimeridian still give small offsets: lng1 = 179° and lng3 = -179° give
            // dLng3 = 2°, not -358°.
            double dLng3 = AngleUtils.wrapAngle(lng3 - lng1);
            // Special case: point equal to vertex is inside.
            if (lat3 == lat1 && dLng3 == 0) {
                return true;
            }
            double lat2 = Math.toRadians(point2.latitude);
            double lng2 = Math.toRadians(point2.longitude);

            // Offset longitudes by -lng1.
            double dLng2 = AngleUtils.wrapAngle(lng2 - lng1);
            boolean intersects;
            // No crossing when the point is outside the segment's longitude span or a vertex lies at a pole.
            if ((dLng3 >= 0 && dLng3 >= dLng2) || (dLng3 < 0 && dLng3 < dLng2)
                    || lat3 <= -Math.PI / 2 || lat1 <= -Math.PI / 2 || lat2 <= -Math.PI / 2
                    || lat1 >= Math.PI / 2 || lat2 >= Math.PI / 2 || dLng2 <= -Math.PI) {
                intersects = false;
            } else {
                // The point's longitude distances to the two ends act as interpolation weights.
                // With dLng2 = 10° and dLng3 = 4°, linearLat = (6·lat1 + 4·lat2)/10.
                double dLng23 = dLng2 - dLng3;
                double linearLat = (lat1 * dLng23 + lat2 * dLng3) / dLng2;
                // These are shortcuts that skip the trigonometry. With both ends in the northern
                // hemisphere, a point below the straight interpolation is also below the
                // great-circle arc. With both ends in the southern hemisphere, a point at or above
                // it is also above the arc.
                if (lat1 >= 0 && lat2 >= 0 && lat3 < linearLat) {
                    intersects = false;
                } else if (lat1 <= 0 && lat2 <= 0 && lat3 >= linearLat) {
                    intersects = true;
                } else if (lat3 >= Math.PI / 2) {
                    intersects = true;
                } else {
                    // Compare against the great-circle latitude at the point's longitude.
                    intersects = Math.tan(lat3)
                            >= (Math.tan(lat1) * Math.sin(dLng23) + Math.tan(lat2) * Math.sin(dLng3)) / Math.sin(dLng2);
                }
            }
            if (intersects) {
                ++nIntersect;
            }
            lat1 = lat2;
            lng1 = lng2;
        }
        // An odd count means inside: three crossings give 3 & 1 = 1.
        return (nIntersect & 1) != 0;
    }
}
