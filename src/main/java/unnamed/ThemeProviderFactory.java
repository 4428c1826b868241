package unnamed;

import android.app.Application;

public final class ThemeProviderFactory implements gbd<ThemeProvider> {
  private final AppModule module;

  private final ghs<Application> applicationProvider;

  public ThemeProviderFactory(
      AppModule module, ghs<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThemeProvider get() {
    return gbe.a(
        AppModule.createThemeProvider(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
