/*
 * Dagger factory for the VehicleServiceLauncher, built by AppModule.createVehicleServiceHelper
 * from the Application, the VehicleDataService, the LocaleResolver3 and the VehicleIntentBuilder.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceLauncherFactory implements Factory<VehicleServiceLauncher> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<VehicleDataService> marketingRepositoryProvider;

  private final Provider<LocaleResolver3> localeProviderProvider;

  private final Provider<VehicleIntentBuilder> vehicleIntentBuilderProvider;

  /**
   * Each provider is kept, not resolved, so its value is fetched only when get() runs.
   */
  public ServiceLauncherFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<VehicleDataService> marketingRepositoryProvider,
      Provider<LocaleResolver3> localeProviderProvider,
      Provider<VehicleIntentBuilder> vehicleIntentBuilderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.marketingRepositoryProvider = marketingRepositoryProvider;
    this.localeProviderProvider = localeProviderProvider;
    this.vehicleIntentBuilderProvider = vehicleIntentBuilderProvider;
  }

  @Override
  public VehicleServiceLauncher get() {
    // The four providers are read in argument order on every call, so each get() sees their
    // current values; a null launcher throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        AppModule.createVehicleServiceHelper(
            applicationProvider.get(),
            marketingRepositoryProvider.get(),
            localeProviderProvider.get(),
            vehicleIntentBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
