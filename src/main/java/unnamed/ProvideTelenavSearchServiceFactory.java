/*
 * A Dagger factory for the Telenav search service: each get() resolves the region resolver and
 * hands it to the parking module's provider method, throwing NullPointerException if that returns
 * null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTelenavSearchServiceFactory implements Factory<TelenavSearchService> {
  private final ParkingModule module;

  /**
   * Resolved on every get(), so each call passes whatever resolver this provider supplies at that
   * moment.
   */
  private final Provider<RegionResolver> regionEntitlementProvider;

  private ProvideTelenavSearchServiceFactory(ParkingModule module, Provider<RegionResolver> regionEntitlementProvider) {
    this.module = module;
    this.regionEntitlementProvider = regionEntitlementProvider;
  }

  public static ProvideTelenavSearchServiceFactory create(ParkingModule module, Provider<RegionResolver> regionEntitlementProvider) {
    return new ProvideTelenavSearchServiceFactory(module, regionEntitlementProvider);
  }

  @Override
  public TelenavSearchService get() {
    return Preconditions.checkNotNull(module.provideTelenavSearchService(regionEntitlementProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
