package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

/**
 * Opens the command session with a vehicle once it is connected; the manager records when each
 * one was sent.
 */
public class SessionCommand extends VehicleCommand {
    public SessionCommand(String smrfId, VehicleCommandManager handler) {
        super(smrfId, handler);
    }

    @Override
    public CommandType2 getType() {
        return CommandType2.AUTHENTICATION;
    }
}
