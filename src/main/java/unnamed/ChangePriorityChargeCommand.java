/*
 * Builds a priority charge command for the vehicle with the given smrf id. Its type is
 * CHANGE_PRIORITY_CHARGE, and its payload is one byte holding the status.
 */
package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

public class ChangePriorityChargeCommand extends VehicleCommand {
    public final int priorityChargeStatus;

    public ChangePriorityChargeCommand(int priorityChargeStatus, String smrfId, VehicleCommandManager handler) {
        super(smrfId, handler);
        this.priorityChargeStatus = priorityChargeStatus;
    }

    @Override
    public CommandType2 getType() {
        return CommandType2.CHANGE_PRIORITY_CHARGE;
    }

    @Override
    protected byte[] getData() {
        // The cast keeps only the low eight bits, so 1 and 0 pass unchanged.
        return new byte[]{(byte) priorityChargeStatus};
    }
}
