/*
 * Raw BleCommand subclass with no members beyond its constructor.
 */
package unnamed;

public final class BleCommandFour extends BleCommand {
    public BleCommandFour(BleRequest request) {
        super(request);
    }
}
