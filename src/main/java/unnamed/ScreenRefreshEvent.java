package unnamed;

/**
 * Posted when the BLE connection to the vehicle changed and the screens should redraw.
 */
public class ScreenRefreshEvent {
    public final boolean connected;

    public ScreenRefreshEvent(boolean connected) {
        this.connected = connected;
    }
}
