/*
 * Dagger factory for the ChargeRateSettings binding. It holds providers for the four collaborators
 * that ServiceModule2.provideVehicleFacade takes.
 */
package unnamed;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VehicleFacadeProvider implements Factory<ChargeRateSettings> {
  private final ServiceModule2 module;

  private final Provider<CommandServiceLauncher> vehicleConnectorProvider;

  /**
   * Supplies the AccountManager that provideVehicleFacade receives as its repository argument.
   */
  private final Provider<AccountManager> vehicleRepositoryProvider;

  /**
   * Supplies the VehicleServiceLauncher passed as the third argument.
   */
  private final Provider<VehicleServiceLauncher> onStarProvider;

  /**
   * Supplies the EventBus passed as the last argument.
   */
  private final Provider<EventBus> eventBusProvider;

  public VehicleFacadeProvider(ServiceModule2 module,
      Provider<CommandServiceLauncher> vehicleConnectorProvider,
      Provider<AccountManager> vehicleRepositoryProvider,
      Provider<VehicleServiceLauncher> onStarProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.vehicleConnectorProvider = vehicleConnectorProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.onStarProvider = onStarProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Builds a new ChargeRateSettingsImpl on every call, combining the connector, repository,
   * OnStar launcher and event bus fetched just before.
   */
  @Override
  public final ChargeRateSettings get() {
    // The providers are called in parameter order, connector first and event bus last, and
    // checkNotNull throws with this message if the result is null.
    return (ChargeRateSettings) Preconditions.checkNotNull(ServiceModule2.provideVehicleFacade(vehicleConnectorProvider.get(), vehicleRepositoryProvider.get(), onStarProvider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
