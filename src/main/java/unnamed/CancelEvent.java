package unnamed;

/**
 * Posted when the rewards enrollment request has gone through; the enrollment flow then ends.
 */
public class CancelEvent {
}
