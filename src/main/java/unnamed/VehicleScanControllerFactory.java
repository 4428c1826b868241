/*
 * Supplies VehicleScanController to a Dagger graph through the Factory interface: the constructor
 * stores eight providers and get() passes one value from each into the controller's constructor in
 * declaration order, so whether those values are shared or fresh depends on how each provider is
 * bound.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new VehicleScanController from what the providers return at that moment.
 */
public final class VehicleScanControllerFactory implements Factory<VehicleScanController> {

    private final AppModule module;
    /**
     * Providers are kept unresolved, so no dependency is created before the first get().
     */
    private final Provider<PairingDialogs> dialogsProvider;
    private final Provider<PairingServiceLauncher> commandSenderProvider;
    /**
     * Supplies the SmrfVehicleQuery, the controller's third constructor argument.
     */
    private final Provider<SmrfVehicleQuery> vehicleProvider;
    private final Provider<BluetoothSupport> bluetoothStatusProvider;
    private final Provider<StringLookup> resourcesProvider;
    private final Provider<AccountManager> vehicleStoreProvider;
    private final Provider<IntentHelper> appLauncherProvider;
    private final Provider<VehicleCommandSupport> vehicleFinderProvider;

    public VehicleScanControllerFactory(AppModule module, Provider<PairingDialogs> dialogsProvider,
            Provider<PairingServiceLauncher> commandSenderProvider, Provider<SmrfVehicleQuery> vehicleProvider,
            Provider<BluetoothSupport> bluetoothStatusProvider, Provider<StringLookup> resourcesProvider,
            Provider<AccountManager> vehicleStoreProvider, Provider<IntentHelper> appLauncherProvider,
            Provider<VehicleCommandSupport> vehicleFinderProvider) {
        this.module = module;
        this.dialogsProvider = dialogsProvider;
        this.commandSenderProvider = commandSenderProvider;
        this.vehicleProvider = vehicleProvider;
        this.bluetoothStatusProvider = bluetoothStatusProvider;
        this.resourcesProvider = resourcesProvider;
        this.vehicleStoreProvider = vehicleStoreProvider;
        this.appLauncherProvider = appLauncherProvider;
        this.vehicleFinderProvider = vehicleFinderProvider;
    }

    @Override
    public final VehicleScanController get() {
        // Java evaluates these arguments left to right, so if one provider throws, the providers
        // after it are not asked and no controller is built.
        return new VehicleScanController(this.dialogsProvider.get(), this.commandSenderProvider.get(), this.vehicleProvider.get(),
                this.bluetoothStatusProvider.get(), this.resourcesProvider.get(), this.vehicleStoreProvider.get(),
                this.appLauncherProvider.get(), this.vehicleFinderProvider.get());
    }
}
