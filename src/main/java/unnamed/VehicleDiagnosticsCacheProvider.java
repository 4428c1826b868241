package unnamed;

public final class VehicleDiagnosticsCacheProvider implements gbd<DiagnosticsCache> {
  private final ServiceModule2 module;

  private final ghs<AccountManager> accountManagerProvider;

  public VehicleDiagnosticsCacheProvider(ServiceModule2 module,
      ghs<AccountManager> accountManagerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Each call creates a separate DiagnosticsCache, so instances from different calls do not share
   * one cache object.
   */
  @Override
  public final DiagnosticsCache get() {
    return (DiagnosticsCache) gbe.a(ServiceModule2.provideVehicleDiagnosticsCache(accountManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
