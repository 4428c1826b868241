package unnamed;

/**
 * Says whether the device is online.
 */
public interface NetworkStatus {
    boolean isConnected();
}
