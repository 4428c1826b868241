package unnamed;

import com.gm.gemini.model.CommandDetails;

/**
 * Posted when a vehicle command changed state; data names the command and its state.
 */
public final class VehicleCommandEvent {
    public final CommandDetails data;

    public VehicleCommandEvent(CommandDetails data) {
        this.data = data;
    }
}
