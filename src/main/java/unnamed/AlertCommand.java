/*
 * Defines a vehicle command of type ALERT; its id and command manager pass unchanged to
 * VehicleCommand.
 */
package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

public class AlertCommand extends VehicleCommand {
    public AlertCommand(String smrfId, VehicleCommandManager handler) {
        super(smrfId, handler);
    }

    @Override
    public CommandType2 getType() {
        return CommandType2.ALERT;
    }
}
