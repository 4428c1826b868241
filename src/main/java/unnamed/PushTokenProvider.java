package unnamed;

/**
 * The device's push notification token.
 */
public interface PushTokenProvider {

    /** Null or empty while the device has no token yet. */
    String getToken();
}
