package unnamed;

/**
 * Posted to cancel the timeout of the running vehicle search.
 */
public final class CancelTimeoutEvent {
}
