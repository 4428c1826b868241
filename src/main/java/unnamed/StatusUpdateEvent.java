package unnamed;

/**
 * Asks the vehicle screens to refresh their status.
 */
public class StatusUpdateEvent {
}
