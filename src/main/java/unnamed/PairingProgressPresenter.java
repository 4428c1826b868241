/*
 * Holds the nine collaborators of the pairing progress screen's presenter, each taken once in the
 * constructor and kept in a final field. The fields are package-private, so code in this package
 * can read them directly but no code can replace them after construction.
 */
package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Presenter of the pairing screen that shows the progress of pairing with the vehicle.
 */
public final class PairingProgressPresenter {
    final EventBus eventBus;
    final SmrfVehicleQuery vehicleQuery;
    final AccountManager accountManager;
    final CommandServiceLauncher commandLauncher;
    final StringResolver strings;
    final PairingDialogs dialogs;
    final VehicleScanController controller;
    final PermissionGateway permissions;
    final Navigator navigator;

    /**
     * Each argument is stored as given with no null check, so a null collaborator only shows up
     * when something later uses that field.
     */
    public PairingProgressPresenter(EventBus eventBus, SmrfVehicleQuery vehicleQuery, AccountManager accountManager,
            CommandServiceLauncher commandLauncher, StringResolver strings, PairingDialogs dialogs,
            VehicleScanController controller, PermissionGateway permissions, Navigator navigator) {
        this.eventBus = eventBus;
        this.vehicleQuery = vehicleQuery;
        this.accountManager = accountManager;
        this.commandLauncher = commandLauncher;
        this.strings = strings;
        this.dialogs = dialogs;
        this.controller = controller;
        this.permissions = permissions;
        this.navigator = navigator;
    }
}
