package unnamed;

/**
 * Posted when the shown data should be refreshed.
 */
public class RefreshEvent {
}
