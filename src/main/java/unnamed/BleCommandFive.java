/*
 * Raw BleCommand subclass; all response handling is inherited unchanged.
 */
package unnamed;

public final class BleCommandFive extends BleCommand {
    public BleCommandFive(BleRequest request) {
        super(request);
    }
}
