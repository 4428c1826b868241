package unnamed;

public final class BleVehicleDataHandlerFactory implements gbd<BleVehicleDataHandler> {
  private final AppModule module;

  private final ghs<DataSource> dataSourceProvider;

  private final ghs<gbh> eventBusProvider;

  private final ghs<BleConnection> bleConnectionProvider;

  public BleVehicleDataHandlerFactory(
      AppModule module,
      ghs<DataSource> dataSourceProvider,
      ghs<gbh> eventBusProvider,
      ghs<BleConnection> bleConnectionProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.eventBusProvider = eventBusProvider;
    this.bleConnectionProvider = bleConnectionProvider;
  }

  @Override
  public BleVehicleDataHandler get() {
    return gbe.a(
        AppModule.createBleVehicleDataHandler(
            dataSourceProvider.get(), eventBusProvider.get(), bleConnectionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
