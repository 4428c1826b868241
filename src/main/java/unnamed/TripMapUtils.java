/*
 * Static helpers for drawing trips on a map: reading the trip list from a Bundle, turning a trip's
 * text coordinates into a checked [latitude, longitude] pair, and picking a pin drawable for an
 * event type. MapCallback is the interface a map view exposes for moving, pinning, fitting and
 * clearing. The instance fields hold a callback and a trip list for whoever uses them.
 */
package unnamed;

import android.os.Bundle;

import com.gm.gemini.model.SmartDriverTripInfo;
import com.gm.plugin.smart_driver.views.TripDetails;

import java.util.List;

/**
 * Helpers for the trip map.
 */
public final class TripMapUtils {

    // Corners of the default map area
    public static final double[] US_BOUNDS_NORTH_WEST = {49.839002d, -128.435422d};
    public static final double[] US_BOUNDS_SOUTH_EAST = {25.176014d, -65.516912d};
    public MapCallback callback;
    public List<SmartDriverTripInfo> trips;

    public static List<SmartDriverTripInfo> getTripsFromBundle(Bundle extras) {
        // Null when there are no extras or no TRIP_DETAILS entry.
        if (extras != null && extras.getParcelable("TRIP_DETAILS") != null) {
            TripDetails tripDetails = extras.getParcelable("TRIP_DETAILS");
            return tripDetails.trips;
        }
        return null;
    }

    /**
     * For example, "41.5" and "-83.2" give {41.5, -83.2}; non-numeric text, a value at or beyond a
     * bound, or an exact 0 gives null.
     */
    public static double[] parseCoordinates(SmartDriverTripInfo trip) {
        try {
            double lat = Double.parseDouble(trip.getLatitude());
            double lon = Double.parseDouble(trip.getLongitude());
            if (isValidLatitude(lat) && isValidLongitude(lon)) {
                return new double[]{lat, lon};
            }
            return null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * eventType must not be null, since its hashCode is read first.
     */
    public static int getPinResourceForEvent(String eventType) {
        int c = -1;
        // Switch on the string's hashCode, with each case confirmed by equals so a hash collision
        // cannot pick the wrong pin; the resulting index then selects the drawable.
        switch (eventType.hashCode()) {
            case 604997206:
                if (eventType.equals("TripEnd")) {
                    c = 1;
                    break;
                }
                break;
            case 922264875:
                if (eventType.equals("HardAcceleration")) {
                    c = 3;
                    break;
                }
                break;
            case 1284740320:
                if (eventType.equals("HardBrake")) {
                    c = 2;
                    break;
                }
                break;
            case 1594838813:
                if (eventType.equals("TripStart")) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                return R.drawable.start_location_pins;
            case 1:
                return R.drawable.end_location_pins;
            case 2:
                return R.drawable.brake_location_pins;
            case 3:
                return R.drawable.acceleration_location_pins;
            // Unknown event types, including other letter casing, give 0, which is not a valid
            // resource id.
            default:
                return 0;
        }
    }

    private static boolean isValidLatitude(double lat) {
        // Bounds are exclusive, so ±90 fails, and 0 is rejected as well.
        return lat > -90.0d && lat < 90.0d && lat != 0.0d;
    }

    private static boolean isValidLongitude(double lon) {
        return lon > -180.0d && lon < 180.0d && lon != 0.0d;
    }

    public interface MapCallback {
        void moveTo(double[] center);

        void addPin(double[] coordinates, int resourceId);

        void fitBounds();

        void clearPins();

        void onMapReady();
    }
}
