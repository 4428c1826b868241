/*
 * Reports whether the session gate passes and the gate's vehicle supports at least one command
 * from a fixed list of remote commands.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.CommandType;

public final class AlertCapableCommandCondition implements FeatureCondition {

    private final VehicleCommandSupport sessionGate;
    /**
     * Any one of these six commands is enough; their order only decides which match ends the loop
     * first.
     */
    private CommandType[] supportedCommands = new CommandType[]{CommandType.alert, CommandType.cancelAlert, CommandType.cancelStart, CommandType.start, CommandType.lockDoor, CommandType.unlockDoor};

    public AlertCapableCommandCondition(VehicleCommandSupport sessionGate) {
        this.sessionGate = sessionGate;
    }

    @Override
    public final boolean isMet() {
        // The gate is checked before its vehicle is read, and a null vehicle yields false.
        if (sessionGate.isMet()) {
            final Vehicle vehicle = sessionGate.getVehicle();
            if (vehicle != null) {
                // For each of the listed commands
                for (CommandType commandType : this.supportedCommands) {
                    // If it is supported
                    if (vehicle.isCommandSupported(commandType)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
