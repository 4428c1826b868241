package unnamed;

/**
 * Posted when a pending vehicle command is over, so its progress dialog can be dismissed.
 */
public final class DismissEvent {
}
