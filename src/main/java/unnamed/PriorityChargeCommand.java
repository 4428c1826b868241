/*
 * BleCommand typed for priority-charge payloads; it adds no behaviour.
 */
package unnamed;

public final class PriorityChargeCommand extends BleCommand<PriorityChargeValue> {
    public PriorityChargeCommand(BleRequest<PriorityChargeValue> request) {
        super(request);
    }
}
