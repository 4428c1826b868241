/*
 * Supplies BleConnection instances built from the current data source and event bus providers.
 * Each get() builds a new connection, so sharing depends on the caller's caching.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class BleConnectionFactory implements Factory<BleConnection> {
  private final AppModule module;

  private final Provider<AccountManager> dataSourceProvider;

  private final Provider<EventBus> eventBusProvider;

  public BleConnectionFactory(
      AppModule module,
      Provider<AccountManager> dataSourceProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Both providers are read on every call. If they are not cached, the connection could receive a
   * different data source or bus each time.
   */
  @Override
  public BleConnection get() {
    return Preconditions.checkNotNull(
        AppModule.createBleConnection(dataSourceProvider.get(), eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
