/*
 * Dagger factory that makes a new RegionCountryConfigUtil on each get() by pulling the
 * application, LocaleResolver3 and BrandState from their providers and handing them to AppModule's
 * static creator. The constructor is private, so instances come only from create(), which just
 * stores the module and the three providers for later get() calls.
 */
package unnamed;

import android.app.Application;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegionCountryConfigUtilFactory implements Factory<RegionCountryConfigUtil> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<LocaleResolver3> locationServiceProvider;

  private final Provider<BrandState> buildConfigurationProvider;

  private RegionCountryConfigUtilFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<LocaleResolver3> locationServiceProvider, Provider<BrandState> buildConfigurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
  }

  public static RegionCountryConfigUtilFactory create(AppModule module, Provider<Application> applicationProvider,
      Provider<LocaleResolver3> locationServiceProvider, Provider<BrandState> buildConfigurationProvider) {
    return new RegionCountryConfigUtilFactory(module, applicationProvider, locationServiceProvider,
        buildConfigurationProvider);
  }

  @Override
  public RegionCountryConfigUtil get() {
    // All three providers are asked again on every call, so any sharing of instances comes from
    // the providers, not from here; a null result from the creator throws NullPointerException
    // with this message instead of reaching the injected code.
    return Preconditions.checkNotNull(
        AppModule.createRegionCountryConfigUtil(applicationProvider.get(), locationServiceProvider.get(),
            buildConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
