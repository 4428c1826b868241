package unnamed;

import android.location.Location;

import com.gm.gemini.model.CommandDetails;
import com.gm.gemini.model.TripVehicleDataService;

/**
 * Posted when a vehicle data request changes state: the command with its state, whether it
 * succeeded, and what it returned (a location, or trip data for trip commands).
 */
public class VehicleRequestEvent extends DataResponse {
    public final CommandDetails commandDetails;
    public final boolean success;
    public final Location location;
    public final TripVehicleDataService data;

    /**
     * commandDetails also becomes the request that command matching reads.
     */
    public VehicleRequestEvent(long requestId, boolean valid, boolean failed, CommandDetails commandDetails, boolean success, Location location, TripVehicleDataService data) {
        super(requestId, valid, failed);
        this.request = commandDetails;
        this.commandDetails = commandDetails;
        this.success = success;
        this.location = location;
        this.data = data;
    }
}
