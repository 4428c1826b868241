/*
 * Builds a charge mode command for the vehicle with the given smrf id. Its type is
 * CHANGE_CHARGE_MODE, and its payload is one byte holding the mode type, cut to its low eight
 * bits.
 */
package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

public class ChangeChargeModeCommand extends VehicleCommand {
    public final int chargeModeType;

    public ChangeChargeModeCommand(int chargeModeType, String smrfId, VehicleCommandManager handler) {
        super(smrfId, handler);
        this.chargeModeType = chargeModeType;
    }

    @Override
    public CommandType2 getType() {
        return CommandType2.CHANGE_CHARGE_MODE;
    }

    @Override
    protected byte[] getData() {
        return new byte[]{(byte) chargeModeType};
    }
}
