package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Presenter of the pairing screen that searches for the vehicle; the scan itself is run by the
 * VehicleScanController.
 */
public final class ScanPresenter {
    final EventBus eventBus;
    final Navigator navigator;
    final PairingDialogs dialogs;
    final SmrfVehicleQuery vehicleQuery;
    final VehicleScanController controller;

    public ScanPresenter(EventBus eventBus, Navigator navigator, PairingDialogs dialogs, SmrfVehicleQuery vehicleQuery, VehicleScanController controller) {
        this.eventBus = eventBus;
        this.navigator = navigator;
        this.dialogs = dialogs;
        this.vehicleQuery = vehicleQuery;
        this.controller = controller;
    }
}
