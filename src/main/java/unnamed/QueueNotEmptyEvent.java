package unnamed;

/**
 * Posted when a request was added to an empty queue.
 */
public class QueueNotEmptyEvent {
}
