package unnamed;

/**
 * A command for the vehicle with the given smrf id, queued and run one at a time by the
 * VehicleCommandManager that handles it. It ends when the vehicle answers its message.
 */
public abstract class VehicleCommand extends BleRemoteDevice implements MessageListener {
    protected final VehicleCommandManager handler;

    protected VehicleCommand(String smrfId, VehicleCommandManager handler) {
        super("VEHICLE_COMMAND", smrfId, handler);
        this.handler = handler;
    }

    /** The option message naming this command's type, with the command's data. */
    @Override
    public BaseMessage getMessage() {
        BaseMessage message = new OptionMessage(getType().ordinal(), getType().name(), getData());
        message.addListener(this);
        return message;
    }

    /** The values the command carries; none unless the command sets one. */
    protected byte[] getData() {
        return new byte[0];
    }

    @Override
    public void onNotification(BaseMessage message, int status) {
    }

    /** The vehicle's answer: code 0 means it carried the command out. */
    @Override
    public void onResponse(BaseMessage message, int code) {
        finish(code == 0);
    }
}
