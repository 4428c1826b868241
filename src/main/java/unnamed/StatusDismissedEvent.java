package unnamed;

/**
 * Posted when the OnStar status message is dismissed.
 */
public class StatusDismissedEvent {
}
