package unnamed;

/**
 * Receiver of the outcome of a notification status post; the post reports nothing back yet.
 */
public interface NotificationStatusCallback {
}
