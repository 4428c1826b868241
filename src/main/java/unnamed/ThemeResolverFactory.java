/*
 * Dagger factory that provides a ChargeSettingsBundle. On every get() it queries all five
 * providers, passes their values to AppModule's static createThemeResolver, and throws
 * NullPointerException with the message if that method returns null. No result is kept between
 * calls, so each call asks the providers again.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeResolverFactory implements Factory<ChargeSettingsBundle> {
  private final AppModule module;

  private final Provider<VehicleDataService> marketingRepositoryProvider;

  private final Provider<OnStarSubscribedCondition> accountStateProvider;

  private final Provider<OwnerCenterCondition> preferencesSourceProvider;

  private final Provider<InverseCondition> inverseConditionProvider;

  private final Provider<BrandState> buildConfigurationProvider;

  public ThemeResolverFactory(
      AppModule module,
      Provider<VehicleDataService> marketingRepositoryProvider,
      Provider<OnStarSubscribedCondition> accountStateProvider,
      Provider<OwnerCenterCondition> preferencesSourceProvider,
      Provider<InverseCondition> inverseConditionProvider,
      Provider<BrandState> buildConfigurationProvider) {
    this.module = module;
    this.marketingRepositoryProvider = marketingRepositoryProvider;
    this.accountStateProvider = accountStateProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.inverseConditionProvider = inverseConditionProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
  }

  @Override
  public ChargeSettingsBundle get() {
    // The argument order must match createThemeResolver's parameters: the vehicle data service,
    // the subscribed condition, the owner center condition, the inverse condition, then the brand
    // state.
    return Preconditions.checkNotNull(
        AppModule.createThemeResolver(
            marketingRepositoryProvider.get(),
            accountStateProvider.get(),
            preferencesSourceProvider.get(),
            inverseConditionProvider.get(),
            buildConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
