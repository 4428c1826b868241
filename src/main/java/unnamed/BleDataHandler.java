package unnamed;

import de.greenrobot.event.EventBus;

/**
 * The handler of the vehicle data that arrives over Bluetooth, as the app info component hands it
 * out.
 */
public class BleDataHandler extends BleVehicleDataHandler {

    public BleDataHandler(AccountManager dataSource, EventBus eventBus, BleConnection bleConnection) {
        super(dataSource, eventBus, bleConnection);
    }
}
