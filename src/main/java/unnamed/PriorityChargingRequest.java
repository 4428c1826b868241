package unnamed;

/**
 * Body of the command that turns the vehicle's priority charging on or off, as the caller builds
 * it.
 */
public class PriorityChargingRequest {
}
