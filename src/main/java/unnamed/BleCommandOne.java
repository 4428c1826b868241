/*
 * Raw BleCommand subclass that only forwards its request to super.
 */
package unnamed;

public final class BleCommandOne extends BleCommand {
    public BleCommandOne(BleRequest request) {
        super(request);
    }
}
