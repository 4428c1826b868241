package unnamed;

/**
 * A command for the vehicle with the given smrf id, queued and run one at a time by the
 * VehicleCommandManager that handles it.
 */
public abstract class VehicleCommand extends BleRemoteDevice {
    protected final VehicleCommandManager handler;

    protected VehicleCommand(String smrfId, VehicleCommandManager handler) {
        super("VEHICLE_COMMAND", smrfId, handler);
        this.handler = handler;
    }

    /** The option message naming this command's type. */
    @Override
    public BaseMessage getMessage() {
        return BaseMessage.createOptionMessage(getType().ordinal(), getType().name());
    }
}
