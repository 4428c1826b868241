/*
 * Vehicle command whose only own behaviour is reporting remote start as its type; construction
 * passes straight to VehicleCommand.
 */
package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

public class RemoteStartCommand extends VehicleCommand {
    public RemoteStartCommand(String smrfId, VehicleCommandManager handler) {
        super(smrfId, handler);
    }

    @Override
    public CommandType2 getType() {
        return CommandType2.REMOTE_START;
    }
}
