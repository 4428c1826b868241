/*
 * Raw BleCommand subclass that adds no behaviour to response handling.
 */
package unnamed;

public final class BleCommandEight extends BleCommand {
    public BleCommandEight(BleRequest request) {
        super(request);
    }
}
