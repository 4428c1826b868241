/*
 * A vehicle command that only names its type, UNLOCK; the id and handler go to VehicleCommand.
 */
package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

public class UnlockCommand extends VehicleCommand {
    public UnlockCommand(String smrfId, VehicleCommandManager handler) {
        super(smrfId, handler);
    }

    @Override
    public CommandType2 getType() {
        return CommandType2.UNLOCK;
    }
}
