/*
 * Supplies a new CacheStore on each get() through AppModule.createCachedDataSource, with a null
 * check; sharing one store depends on the caller's caching.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheStoreFactory implements Factory<CacheStore> {
  private final AppModule module;

  public CacheStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CacheStore get() {
    return Preconditions.checkNotNull(
        AppModule.createCachedDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
