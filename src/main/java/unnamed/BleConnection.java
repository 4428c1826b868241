package unnamed;

import de.greenrobot.event.EventBus;

/**
 * The app's BLE link to the vehicle, with the data source and event bus it reports through.
 */
public class BleConnection {
    private final AccountManager dataSource;
    private final EventBus eventBus;

    public BleConnection(AccountManager dataSource, EventBus eventBus) {
        this.dataSource = dataSource;
        this.eventBus = eventBus;
    }
}
