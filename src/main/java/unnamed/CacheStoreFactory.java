package unnamed;

public final class CacheStoreFactory implements gbd<CacheStore> {
  private final AppModule module;

  public CacheStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CacheStore get() {
    return gbe.a(
        AppModule.createCachedDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
