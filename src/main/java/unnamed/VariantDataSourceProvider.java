package unnamed;

public final class VariantDataSourceProvider implements gbd<VariantDataSource> {
  private final ServiceModule2 module;

  private final ghs<ModelVariantsSource> modelVariantsSourceProvider;

  public VariantDataSourceProvider(ServiceModule2 module,
      ghs<ModelVariantsSource> modelVariantsSourceProvider) {
    this.module = module;
    this.modelVariantsSourceProvider = modelVariantsSourceProvider;
  }

  /**
   * Returns the ModelVariantsSource instance itself as the VariantDataSource. Whether it is shared
   * depends on modelVariantsSourceProvider.
   */
  @Override
  public final VariantDataSource get() {
    return (VariantDataSource) gbe.a(ServiceModule2.provideVariantDataSource(modelVariantsSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
