package unnamed;

/**
 * Told whether the Bluetooth stack accepted a notification for sending.
 */
public interface BleSendCallback {

    void onResult(boolean success);
}
