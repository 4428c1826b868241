package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

/**
 * A command for the vehicle with the given smrf id, queued and run one at a time by the
 * VehicleCommandManager that handles it.
 */
public abstract class VehicleCommand {
    protected final String smrfId;
    protected final VehicleCommandManager handler;

    protected VehicleCommand(String smrfId, VehicleCommandManager handler) {
        this.smrfId = smrfId;
        this.handler = handler;
    }

    public abstract CommandType2 getType();
}
