/*
 * Raw BleCommand subclass; response delivery comes entirely from BleCommand.
 */
package unnamed;

public final class BleCommandTwo extends BleCommand {
    public BleCommandTwo(BleRequest request) {
        super(request);
    }
}
