/*
 * BleCommand typed for charge-mode payloads; it adds no behaviour.
 */
package unnamed;

public final class ChargeModeCommand extends BleCommand<ChargeModeValue> {
    public ChargeModeCommand(BleRequest<ChargeModeValue> request) {
        super(request);
    }
}
