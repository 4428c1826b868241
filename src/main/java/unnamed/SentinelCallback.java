package unnamed;

/**
 * Told when the sentinel service has accepted a request.
 */
public interface SentinelCallback {
    void onRegistered();
}
