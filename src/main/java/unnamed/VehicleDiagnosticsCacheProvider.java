/*
 * Dagger factory that, on each get, has ServiceModule2 build a new DiagnosticsCache from the
 * current AccountManager.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VehicleDiagnosticsCacheProvider implements Factory<DiagnosticsCache> {
  private final ServiceModule2 module;

  private final Provider<AccountManager> accountManagerProvider;

  public VehicleDiagnosticsCacheProvider(ServiceModule2 module,
      Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public final DiagnosticsCache get() {
    // checkNotNull throws with this message if the module method returned null.
    return (DiagnosticsCache) Preconditions.checkNotNull(ServiceModule2.provideVehicleDiagnosticsCache(accountManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
