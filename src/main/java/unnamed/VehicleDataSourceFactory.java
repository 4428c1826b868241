/*
 * Dagger factory for VehicleDataService. Every get() passes the AccountManager from its provider
 * to the static AppModule.createVehicleDataSource. If that method returns null, get() throws a
 * NullPointerException with the given message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VehicleDataSourceFactory implements Factory<VehicleDataService> {
  private final AppModule module;

  private final Provider<AccountManager> dataSourceProvider;

  public VehicleDataSourceFactory(
      AppModule module,
      Provider<AccountManager> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public VehicleDataService get() {
    return Preconditions.checkNotNull(
        AppModule.createVehicleDataSource(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
