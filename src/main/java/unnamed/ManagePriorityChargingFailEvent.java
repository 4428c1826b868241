package unnamed;

/**
 * Posted (sticky) when the vehicle rejected a priority charging change or it could not be sent.
 */
public final class ManagePriorityChargingFailEvent {
}
