/*
 * Builds a charge limit command for the vehicle with the given smrf id. Its type is
 * CHANGE_CHARGE_LIMIT, and its payload is one byte holding the limit type, cut to its low eight
 * bits.
 */
package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

public class ChangeChargeLimitCommand extends VehicleCommand {
    public final int chargeLimitType;

    public ChangeChargeLimitCommand(int chargeLimitType, String smrfId, VehicleCommandManager handler) {
        super(smrfId, handler);
        this.chargeLimitType = chargeLimitType;
    }

    @Override
    public CommandType2 getType() {
        return CommandType2.CHANGE_CHARGE_LIMIT;
    }

    @Override
    protected byte[] getData() {
        return new byte[]{(byte) chargeLimitType};
    }
}
