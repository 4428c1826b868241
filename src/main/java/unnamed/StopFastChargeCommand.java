package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

public class StopFastChargeCommand extends VehicleCommand {
    public StopFastChargeCommand(String smrfId, VehicleCommandManager handler) {
        super(smrfId, handler);
    }

    @Override
    public CommandType2 getType() {
        return CommandType2.STOP_FAST_CHARGE;
    }
}
