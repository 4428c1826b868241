package unnamed;

/**
 * Posted when a progress indication ends.
 */
public class ProgressEvent {
}
