package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Holds the data source, event bus and BLE connection that vehicle data received over BLE goes
 * through. Registered on the bus, it keeps the ids of a newly paired car with the current vehicle.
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

    /** Pairing completed: the car's smrf id and BLE device id go with the vehicle it was paired for. */
    public void onEvent(RecordHolder paired) {
        dataSource.setVehicleValue(paired.scanResult.address, paired.scanResult.characteristicUuid, dataSource.getCurrentVehicle());
    }
}
