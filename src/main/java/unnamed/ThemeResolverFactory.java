package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeResolverFactory implements Factory<ChargeSettingsBundle> {
  private final AppModule module;

  private final Provider<MarketingRepository> marketingRepositoryProvider;

  private final Provider<AccountState> accountStateProvider;

  private final Provider<PreferencesSource> preferencesSourceProvider;

  private final Provider<InverseCondition> inverseConditionProvider;

  private final Provider<AppSettings> buildConfigurationProvider;

  public ThemeResolverFactory(
      AppModule module,
      Provider<MarketingRepository> marketingRepositoryProvider,
      Provider<AccountState> accountStateProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<InverseCondition> inverseConditionProvider,
      Provider<AppSettings> buildConfigurationProvider) {
    this.module = module;
    this.marketingRepositoryProvider = marketingRepositoryProvider;
    this.accountStateProvider = accountStateProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.inverseConditionProvider = inverseConditionProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
  }

  @Override
  public ChargeSettingsBundle get() {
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
