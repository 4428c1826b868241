package unnamed;

/**
 * Posted when the OnStar status check finds the vehicle's services available.
 */
public class ServicesAvailableEvent {
}
