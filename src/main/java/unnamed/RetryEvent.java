package unnamed;

/**
 * Posted when the user asks to retry after a failure.
 */
public class RetryEvent {
}
