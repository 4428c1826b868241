package unnamed;

/**
 * Asks for the stored network error to be shown again; carries that error.
 */
public class StoredNetworkErrorEvent {
    public NetworkError lastNetworkError;
}
