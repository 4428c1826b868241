/*
 * Vehicle command that asks the vehicle with the given smrf id to start charging now, passed to
 * its command manager.
 */
package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

public class ChargeNowCommand extends VehicleCommand {
    public ChargeNowCommand(String smrfId, VehicleCommandManager handler) {
        super(smrfId, handler);
    }

    @Override
    public CommandType2 getType() {
        return CommandType2.CHARGE_NOW;
    }
}
