package unnamed;

/**
 * Posted (sticky) when a request to charge now was sent to the vehicle.
 */
public final class ScheduleActiveChargeRequestEvent {
}
