package unnamed;

/**
 * Keeps whether the app currently has a network connection.
 */
public class SessionStore {
    public boolean connected;

    public void onConnected() {
        this.connected = true;
    }
}
