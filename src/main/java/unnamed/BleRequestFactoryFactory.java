/*
 * A Dagger factory that creates a new BleRequestFactory on every get call. It combines the vehicle
 * data service and the command service launcher, each fetched from its provider at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BleRequestFactoryFactory implements Factory<BleRequestFactory> {
    private final CommandModule module;

    private final Provider<VehicleDataService> vehicleDataServiceProvider;

    private final Provider<CommandServiceLauncher> commandServiceLauncherProvider;

    public BleRequestFactoryFactory(CommandModule module, Provider<VehicleDataService> vehicleDataServiceProvider, Provider<CommandServiceLauncher> commandServiceLauncherProvider) {
        this.module = module;
        this.vehicleDataServiceProvider = vehicleDataServiceProvider;
        this.commandServiceLauncherProvider = commandServiceLauncherProvider;
    }

    @Override
    public final BleRequestFactory get() {
        // Both providers are resolved before construction, in this order; whether each one returns
        // a shared or a new instance depends on how it is bound.
        VehicleDataService vehicleDataService = vehicleDataServiceProvider.get();
        CommandServiceLauncher commandServiceLauncher = commandServiceLauncherProvider.get();
        // A constructor result can never be null, so this check always passes and only mirrors the
        // form used for provider methods.
        return (BleRequestFactory) Preconditions.checkNotNull(new BleRequestFactory(vehicleDataService, commandServiceLauncher), "Cannot return null from a non-@Nullable @Provides method");
    }
}
