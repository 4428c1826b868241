/*
 * A Dagger factory that builds a UnitConverter on every get(). It pulls the application, the
 * account manager and the unit set resolver from their providers. These go to AppModule's static
 * creator, so each call yields whatever that creator returns.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UnitConverterFactory implements Factory<UnitConverter> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> dataSourceProvider;

  private final Provider<UnitSetResolver> unitSetResolverProvider;

  public UnitConverterFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<AccountManager> dataSourceProvider,
      Provider<UnitSetResolver> unitSetResolverProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.unitSetResolverProvider = unitSetResolverProvider;
  }

  @Override
  public UnitConverter get() {
    // A null result throws at once with the message below instead of reaching the injection site.
    return Preconditions.checkNotNull(
        AppModule.createUnitConversionUtil(
            applicationProvider.get(), dataSourceProvider.get(), unitSetResolverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
