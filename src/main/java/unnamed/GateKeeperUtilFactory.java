/*
 * Supplies an AuthManager2 to the dependency graph. Each get() pulls one value from each of the
 * six providers and passes them, in constructor order, to the static
 * AppModule.createGateKeeperUtil. A null result becomes a NullPointerException instead of being
 * handed on.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class GateKeeperUtilFactory implements Factory<AuthManager2> {
  private final AppModule module;

  private final Provider<AccountManager> dataSourceProvider;

  private final Provider<SystemClockFacade> systemClockProvider;

  private final Provider<AccountRepository> authVaultProvider;

  private final Provider<ApiClientFactory> appSdkConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PendingCommands> pendingCommandsProvider;

  public GateKeeperUtilFactory(AppModule module, Provider<AccountManager> dataSourceProvider,
      Provider<SystemClockFacade> systemClockProvider, Provider<AccountRepository> authVaultProvider,
      Provider<ApiClientFactory> appSdkConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<PendingCommands> pendingCommandsProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.systemClockProvider = systemClockProvider;
    this.authVaultProvider = authVaultProvider;
    this.appSdkConfigProvider = appSdkConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.pendingCommandsProvider = pendingCommandsProvider;
  }

  @Override
  public AuthManager2 get() {
    // Every call asks each provider again, so the providers' own scopes decide whether instances
    // are shared. Java evaluates the arguments left to right.
    return Preconditions.checkNotNull(AppModule.createGateKeeperUtil(dataSourceProvider.get(),
        systemClockProvider.get(), authVaultProvider.get(), appSdkConfigProvider.get(),
        eventBusProvider.get(), pendingCommandsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
