package unnamed;

/**
 * Posted (sticky) when the vehicle rejected a charging settings change or it could not be sent.
 */
public final class ManageChargingFailEvent {
}
