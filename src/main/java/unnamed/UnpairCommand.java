/*
 * A vehicle command of type UN_PAIR whose payload is the pairing index as a single byte.
 */
package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

/**
 * Removes this phone's pairing, stored on the vehicle under pairingIndex.
 */
public class UnpairCommand extends VehicleCommand {
    public final int pairingIndex;

    public UnpairCommand(String smrfId, int pairingIndex, VehicleCommandManager handler) {
        super(smrfId, handler);
        this.pairingIndex = pairingIndex;
    }

    @Override
    public CommandType2 getType() {
        return CommandType2.UN_PAIR;
    }

    @Override
    protected byte[] getData() {
        // Only the low eight bits are sent, so 3 becomes 0x03, and 259 also becomes 0x03.
        return new byte[]{(byte) pairingIndex};
    }
}
