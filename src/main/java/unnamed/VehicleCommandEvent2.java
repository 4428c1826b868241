package unnamed;

import android.location.Location;

import com.gm.gemini.model.CommandDetails;

/**
 * Result of a vehicle command: the command with its state, and the vehicle location for location
 * commands.
 */
public class VehicleCommandEvent2 extends DataResponse {
    public CommandDetails payload;
    public CommandDetails command;
    public boolean successful;
    public Location location;
    public boolean ignoreFailure;

    public VehicleCommandEvent2(long requestId, boolean valid, boolean failed) {
        super(requestId, valid, failed);
    }
}
