package unnamed;

/**
 * Posted (sticky) when a change to the vehicle's charging settings succeeded.
 */
public final class ManageChargingSuccessEvent {
}
