package unnamed;

public final class AccountDataSourceFactory implements gbd<SubscriberService> {
  private final AppModule module;

  private final ghs<DataSource> dataSourceProvider;

  public AccountDataSourceFactory(
      AppModule module, ghs<DataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SubscriberService get() {
    return gbe.a(
        AppModule.createAccountDataSource(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
