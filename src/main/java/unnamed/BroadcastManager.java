package unnamed;

/**
 * Sends and receives app-local broadcasts.
 */
public interface BroadcastManager {
}
