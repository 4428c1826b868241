package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Base of the commands sent to the vehicle over the Bluetooth link; it holds what every such
 * command needs.
 */
public abstract class VehicleCommandBase {
    protected final VehicleServiceLauncher launcher;
    protected final VehicleDataService dataService;
    protected final EventBus eventBus;
    protected final SmrfVehicleQuery vehicleQuery;
    protected final BleRequestFactory requestFactory;

    protected VehicleCommandBase(VehicleServiceLauncher launcher, VehicleDataService dataService, EventBus eventBus, SmrfVehicleQuery vehicleQuery, BleRequestFactory requestFactory) {
        this.launcher = launcher;
        this.dataService = dataService;
        this.eventBus = eventBus;
        this.vehicleQuery = vehicleQuery;
        this.requestFactory = requestFactory;
    }
}
