/*
 * Raw BleCommand subclass that passes its request straight to super.
 */
package unnamed;

public final class BleCommandThree extends BleCommand {
    public BleCommandThree(BleRequest request) {
        super(request);
    }
}
