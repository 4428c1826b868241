package unnamed;

/**
 * Callback of a swipe-refresh screen.
 */
public interface RefreshCallback {
}
