/*
 * Raw BleCommand subclass with no behaviour of its own.
 */
package unnamed;

public final class BleCommandSix extends BleCommand {
    public BleCommandSix(BleRequest request) {
        super(request);
    }
}
