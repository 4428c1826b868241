package unnamed;

public final class VehicleFacadeProvider implements gbd<ChargeRateSettings> {
  private final ServiceModule2 module;

  private final ghs<VehicleConnector> vehicleConnectorProvider;

  private final ghs<VehicleRepository> vehicleRepositoryProvider;

  public VehicleFacadeProvider(ServiceModule2 module,
      ghs<VehicleConnector> vehicleConnectorProvider,
      ghs<VehicleRepository> vehicleRepositoryProvider) {
    this.module = module;
    this.vehicleConnectorProvider = vehicleConnectorProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  /**
   * Builds a new ChargeRateSettingsImpl on every call, combining the connector and repository
   * fetched just before.
   */
  @Override
  public final ChargeRateSettings get() {
    return (ChargeRateSettings) gbe.a(ServiceModule2.provideVehicleFacade(vehicleConnectorProvider.get(), vehicleRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
