package unnamed;

/**
 * Receives the messages remote devices write to the app's GATT service.
 */
public interface BleMessageListener {

    void onMessage(BleMessage message);
}
