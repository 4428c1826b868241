/*
 * Supplies the BLE vehicle data handler. It gathers the data source, event bus and BleConnection
 * from their providers and passes them to AppModule.createBleVehicleDataHandler. Each get() builds
 * a new handler.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class BleVehicleDataHandlerFactory implements Factory<BleVehicleDataHandler> {
  private final AppModule module;

  private final Provider<AccountManager> dataSourceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<BleConnection> bleConnectionProvider;

  public BleVehicleDataHandlerFactory(
      AppModule module,
      Provider<AccountManager> dataSourceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<BleConnection> bleConnectionProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.eventBusProvider = eventBusProvider;
    this.bleConnectionProvider = bleConnectionProvider;
  }

  /**
   * The BleConnection comes from its provider here, so handler and connection match only when that
   * provider hands back a cached instance, as it does in DaggerAppDependencies.
   */
  @Override
  public BleVehicleDataHandler get() {
    return Preconditions.checkNotNull(
        AppModule.createBleVehicleDataHandler(
            dataSourceProvider.get(), eventBusProvider.get(), bleConnectionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
