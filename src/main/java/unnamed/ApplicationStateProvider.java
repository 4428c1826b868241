/*
 * Dagger factory for AppSettings. Each get fetches the application and the brand state from their
 * providers and constructs a new AppSettings from the two.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationStateProvider implements Factory<AppSettings> {
  private final AppServicesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<BrandState> brandStateProvider;

  public ApplicationStateProvider(AppServicesModule module,
      Provider<Application> applicationProvider,
      Provider<BrandState> brandStateProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.brandStateProvider = brandStateProvider;
  }

  @Override
  public final AppSettings get() {
    Application application = applicationProvider.get();
    BrandState brandState = brandStateProvider.get();
    // Preconditions.checkNotNull returns its argument or throws with this message; the argument
    // here is a newly constructed object.
    return (AppSettings) Preconditions.checkNotNull(new AppSettings(application, brandState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
