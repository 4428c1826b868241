/*
 * BleCommand typed for departure-schedule payloads; it adds no behaviour.
 */
package unnamed;

public final class DepartureScheduleCommand extends BleCommand<DepartureScheduleValue> {
    public DepartureScheduleCommand(BleRequest<DepartureScheduleValue> request) {
        super(request);
    }
}
