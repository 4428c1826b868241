package unnamed;

public final class BleConnectionFactory implements gbd<BleConnection> {
  private final AppModule module;

  private final ghs<DataSource> dataSourceProvider;

  private final ghs<gbh> eventBusProvider;

  public BleConnectionFactory(
      AppModule module,
      ghs<DataSource> dataSourceProvider,
      ghs<gbh> eventBusProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BleConnection get() {
    return gbe.a(
        AppModule.createBleConnection(dataSourceProvider.get(), eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
