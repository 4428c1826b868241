package unnamed;

/**
 * Posted when the rewards service has answered and its data is stored.
 */
public class ConnectionEvent {
}
