/*
 * A Dagger factory whose get() calls AppModule's static creator for the unit label provider, with
 * no providers to resolve.
 */
package unnamed;

import com.gm.gemini.model.UnitOfMeasureStringProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnitOfMeasureStringProviderFactory implements Factory<UnitOfMeasureStringProvider> {
  private final AppModule module;

  public UnitOfMeasureStringProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UnitOfMeasureStringProvider get() {
    // A null result fails immediately with the message below.
    return Preconditions.checkNotNull(
        AppModule.createUnitOfMeasureStringProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
