package unnamed;

/**
 * Posted, sticky, when a manage charging request got no answer in time.
 */
public final class ManageChargingTimeoutEvent {
}
