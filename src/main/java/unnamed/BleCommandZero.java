/*
 * Passes its launcher, data service, event bus, vehicle query and request factory to
 * VehicleCommandBase unchanged, and adds nothing else.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class BleCommandZero extends VehicleCommandBase {
    public BleCommandZero(VehicleServiceLauncher launcher, VehicleDataService dataService, EventBus eventBus, SmrfVehicleQuery vehicleQuery, BleRequestFactory requestFactory) {
        super(launcher, dataService, eventBus, vehicleQuery, requestFactory);
    }
}
