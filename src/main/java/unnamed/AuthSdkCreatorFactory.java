/*
 * Dagger factory for AuthSdkCreator: it holds one provider per dependency and, on each get(),
 * resolves them all and passes them to the static AppModule.createAuthSdkCreator.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthSdkCreatorFactory implements Factory<AuthSdkCreator> {
  private final AppModule module;

  private final Provider<DemoMode> authManagerProvider;

  private final Provider<BrandState> buildConfigurationProvider;

  private final Provider<AuthSdkSettings> authSdkSettingsProvider;

  private final Provider<ApiClientFactory> initializerProvider;

  private final Provider<AlwaysEnabledCheck> factoryProvider;

  private final Provider<LocaleResolver3> localeProvider;

  /**
   * The constructor is public and there is no static create method, so callers build the factory
   * directly.
   */
  public AuthSdkCreatorFactory(AppModule module, Provider<DemoMode> authManagerProvider,
      Provider<BrandState> buildConfigurationProvider, Provider<AuthSdkSettings> authSdkSettingsProvider,
      Provider<ApiClientFactory> initializerProvider, Provider<AlwaysEnabledCheck> factoryProvider,
      Provider<LocaleResolver3> localeProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
    this.authSdkSettingsProvider = authSdkSettingsProvider;
    this.initializerProvider = initializerProvider;
    this.factoryProvider = factoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public AuthSdkCreator get() {
    // Arguments go in provider-field order (auth manager, build configuration, SDK settings,
    // initializer, enabled check, locale), not AuthSdkCreator's constructor order, so keep it in
    // step with the createAuthSdkCreator signature; a null result throws NullPointerException.
    return Preconditions.checkNotNull(AppModule.createAuthSdkCreator(authManagerProvider.get(),
        buildConfigurationProvider.get(), authSdkSettingsProvider.get(), initializerProvider.get(),
        factoryProvider.get(), localeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
