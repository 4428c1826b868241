/*
 * Supplies the app's ThemeProvider. get() passes the Application to AppModule.createThemeProvider,
 * which casts it rather than building anything new.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeProviderFactory implements Factory<ThemeProvider> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ThemeProviderFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThemeProvider get() {
    // The cast happens inside createThemeProvider, so an Application that does not implement
    // ThemeProvider fails here with a ClassCastException on first use.
    return Preconditions.checkNotNull(
        AppModule.createThemeProvider(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
