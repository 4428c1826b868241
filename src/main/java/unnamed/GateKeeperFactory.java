/*
 * Dagger factory that produces the AuthManager by passing fourteen provided dependencies to the
 * static AppModule.createGateKeeper. Each provider is stored at construction and asked once per
 * get call, in the order of the create method's parameters. A provider that hands out new objects
 * therefore gives a fresh set of dependencies to each manager built. The factory itself holds no
 * built manager between calls.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class GateKeeperFactory implements Factory<AuthManager> {
  private final AppModule module;

  /**
   * A provider is asked only when get runs, so no dependency is created while the factory itself
   * is being built.
   */
  private final Provider<AccountRepository> authVaultProvider;

  private final Provider<Scheduler> gateKeeperSupportProvider;

  private final Provider<AccountManager> dataSourceProvider;

  private final Provider<ClientConfig2> deviceIdProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AuthManager2> gateKeeperUtilProvider;

  private final Provider<ThreadPool> connectionPolicyProvider;

  private final Provider<HttpClientProvider> serviceCacheUtilProvider;

  private final Provider<SmartAlertController> smartAlertControllerProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ApiClientFactory> appSdkConfigProvider;

  private final Provider<FeatureGate2> entitlementConfigProvider;

  private final Provider<AuthServiceConfig> authSdkCreatorProvider;

  private final Provider<AuthHelper> serviceHelperProvider;

  /**
   * Arguments are positional, and several field names share nothing with the type they supply
   * (deviceIdProvider gives ClientConfig2, authSdkCreatorProvider gives AuthServiceConfig). Any
   * caller and this parameter list must therefore keep the same order.
   */
  public GateKeeperFactory(AppModule module, Provider<AccountRepository> authVaultProvider,
      Provider<Scheduler> gateKeeperSupportProvider, Provider<AccountManager> dataSourceProvider,
      Provider<ClientConfig2> deviceIdProvider, Provider<EventBus> eventBusProvider,
      Provider<AuthManager2> gateKeeperUtilProvider, Provider<ThreadPool> connectionPolicyProvider,
      Provider<HttpClientProvider> serviceCacheUtilProvider,
      Provider<SmartAlertController> smartAlertControllerProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<ApiClientFactory> appSdkConfigProvider,
      Provider<FeatureGate2> entitlementConfigProvider,
      Provider<AuthServiceConfig> authSdkCreatorProvider, Provider<AuthHelper> serviceHelperProvider) {
    this.module = module;
    this.authVaultProvider = authVaultProvider;
    this.gateKeeperSupportProvider = gateKeeperSupportProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.eventBusProvider = eventBusProvider;
    this.gateKeeperUtilProvider = gateKeeperUtilProvider;
    this.connectionPolicyProvider = connectionPolicyProvider;
    this.serviceCacheUtilProvider = serviceCacheUtilProvider;
    this.smartAlertControllerProvider = smartAlertControllerProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.appSdkConfigProvider = appSdkConfigProvider;
    this.entitlementConfigProvider = entitlementConfigProvider;
    this.authSdkCreatorProvider = authSdkCreatorProvider;
    this.serviceHelperProvider = serviceHelperProvider;
  }

  @Override
  public AuthManager get() {
    // The values go to createGateKeeper in field order. A null result is not returned: Dagger's
    // checkNotNull throws a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(AppModule.createGateKeeper(authVaultProvider.get(),
        gateKeeperSupportProvider.get(), dataSourceProvider.get(), deviceIdProvider.get(),
        eventBusProvider.get(), gateKeeperUtilProvider.get(), connectionPolicyProvider.get(),
        serviceCacheUtilProvider.get(), smartAlertControllerProvider.get(), rxUtilsProvider.get(),
        appSdkConfigProvider.get(), entitlementConfigProvider.get(), authSdkCreatorProvider.get(),
        serviceHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
