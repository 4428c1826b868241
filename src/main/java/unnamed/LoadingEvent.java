package unnamed;

/**
 * Posted when the Smart Driver data starts loading.
 */
public final class LoadingEvent {
}
