/*
 * Raw BleCommand subclass; it inherits subscribe and adds nothing.
 */
package unnamed;

public final class BleCommandSeven extends BleCommand {
    public BleCommandSeven(BleRequest request) {
        super(request);
    }
}
