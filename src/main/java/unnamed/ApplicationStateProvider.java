package unnamed;

import android.app.Application;

public final class ApplicationStateProvider implements gbd<AppSettings> {
  private final AppServicesModule module;

  private final ghs<Application> applicationProvider;

  private final ghs<BrandState> brandStateProvider;

  public ApplicationStateProvider(AppServicesModule module,
      ghs<Application> applicationProvider,
      ghs<BrandState> brandStateProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.brandStateProvider = brandStateProvider;
  }

  /**
   * Each call constructs a new AppSettings from the application and the brand state fetched at
   * that moment.
   */
  @Override
  public final AppSettings get() {
    Application application = applicationProvider.get();
    BrandState brandState = brandStateProvider.get();
    return (AppSettings) gbe.a(new AppSettings(application, brandState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
