/*
 * BleCommand whose request payload is an IntValue; it adds no behaviour.
 */
package unnamed;

public final class BleIntCommand extends BleCommand<IntValue> {
    public BleIntCommand(BleRequest<IntValue> request) {
        super(request);
    }
}
