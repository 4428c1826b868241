/*
 * Dagger factory that builds a new EntitlementChecker on each get call. It pulls the account
 * manager and region resolver from their providers at that moment, not when the factory is
 * constructed.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EntitlementCheckerFactory implements Factory<EntitlementChecker> {
  private final Provider<AccountManager> vehicleManagerProvider;
  private final Provider<RegionResolver> regionSupportProvider;

  public EntitlementCheckerFactory(Provider<AccountManager> vehicleManagerProvider,
      Provider<RegionResolver> regionSupportProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.regionSupportProvider = regionSupportProvider;
  }
  
  @Override
  public final EntitlementChecker get() {
      return new EntitlementChecker(this.vehicleManagerProvider.get(), this.regionSupportProvider.get());
  }
}
