/*
 * Dagger factory that, on each get, passes the current ModelVariantsSource to ServiceModule2,
 * which returns it typed as VariantDataSource.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VariantDataSourceProvider implements Factory<VariantDataSource> {
  private final ServiceModule2 module;

  private final Provider<ModelVariantsSource> modelVariantsSourceProvider;

  public VariantDataSourceProvider(ServiceModule2 module,
      Provider<ModelVariantsSource> modelVariantsSourceProvider) {
    this.module = module;
    this.modelVariantsSourceProvider = modelVariantsSourceProvider;
  }

  @Override
  public final VariantDataSource get() {
    // The provider's object comes back unchanged, and checkNotNull throws with this message if it
    // is null.
    return (VariantDataSource) Preconditions.checkNotNull(ServiceModule2.provideVariantDataSource(modelVariantsSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
