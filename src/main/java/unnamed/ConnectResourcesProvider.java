package unnamed;

import android.app.Application;

import java.io.InputStream;

public final class ConnectResourcesProvider implements gbd<ServiceConfigLoader> {
  private final AppServicesModule module;

  private final ghs<Application> applicationProvider;

  private final ghs<BrandState> brandStateProvider;

  private final ghs<AppSettings> appSettingsProvider;

  public ConnectResourcesProvider(AppServicesModule module,
      ghs<Application> applicationProvider,
      ghs<BrandState> brandStateProvider,
      ghs<AppSettings> appSettingsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.brandStateProvider = brandStateProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Opens two raw resource streams and passes them to ServiceConfigLoader without closing them
   * here. Brand name, brand and brand code are read once, when get is called.
   */
  @Override
  public final ServiceConfigLoader get() {
    Application application = applicationProvider.get();
    BrandState brandState = brandStateProvider.get();
    AppSettings appSettings = appSettingsProvider.get();
    InputStream connectStream = application.getResources().openRawResource(AppResources.raw.connect);
    InputStream launcherIconStream = application.getResources().openRawResource(AppResources.raw.ic_onstar_launcher);
    return (ServiceConfigLoader) gbe.a(new ServiceConfigLoader(connectStream, launcherIconStream, brandState.getBrandName(), brandState.getBrand(), brandState.getBrandCode(), appSettings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
