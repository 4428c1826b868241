package unnamed;

/**
 * A command completed by a typed value the vehicle sends back. The manager passes a result to
 * apply only when accepts returns true for it.
 */
public abstract class ValueCommand<T> extends VehicleCommand {
    protected ValueCommand(String smrfId, VehicleCommandManager handler) {
        super(smrfId, handler);
    }

    public abstract boolean accepts(T value);

    public abstract void apply(T value);
}
