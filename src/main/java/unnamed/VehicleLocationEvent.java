package unnamed;

import android.location.Location;

/**
 * Posted when a vehicle location request has finished; location is null when none was found.
 */
public class VehicleLocationEvent {
    public final boolean successful;
    public final Location location;

    public VehicleLocationEvent(boolean successful, Location location) {
        this.successful = successful;
        this.location = location;
    }
}
