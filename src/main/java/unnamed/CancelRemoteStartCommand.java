/*
 * A VehicleCommand whose one addition is reporting CANCEL_REMOTE_START as its type; the
 * constructor arguments go unchanged to the superclass.
 */
package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

public class CancelRemoteStartCommand extends VehicleCommand {
    public CancelRemoteStartCommand(String smrfId, VehicleCommandManager handler) {
        super(smrfId, handler);
    }

    @Override
    public CommandType2 getType() {
        return CommandType2.CANCEL_REMOTE_START;
    }
}
