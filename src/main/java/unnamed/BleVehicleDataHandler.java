package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Holds the data source, event bus and BLE connection that vehicle data received over BLE goes through.
 */
public class BleVehicleDataHandler {
    private final AccountManager dataSource;
    private final EventBus eventBus;
    private final BleConnection bleConnection;

    public BleVehicleDataHandler(AccountManager dataSource, EventBus eventBus, BleConnection bleConnection) {
        this.dataSource = dataSource;
        this.eventBus = eventBus;
        this.bleConnection = bleConnection;
    }
}
