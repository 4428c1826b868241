package unnamed;

/**
 * Posted (sticky) when the vehicle accepted a priority charging change.
 */
public final class ManagePriorityChargingSuccessEvent {
}
