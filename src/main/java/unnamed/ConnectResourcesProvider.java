/*
 * Dagger factory for ApiClientFactory. It gathers the application, the brand state and the app
 * settings, and opens the connect and launcher icon raw resources. It passes these, along with the
 * brand's service endpoint, brand and brand code, to a new ApiClientFactory.
 */
package unnamed;

import android.app.Application;

import java.io.InputStream;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectResourcesProvider implements Factory<ApiClientFactory> {
  private final AppServicesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<BrandState> brandStateProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public ConnectResourcesProvider(AppServicesModule module,
      Provider<Application> applicationProvider,
      Provider<BrandState> brandStateProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.brandStateProvider = brandStateProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Opens two raw resource streams and passes them to ApiClientFactory without closing them
   * here. Service endpoint, brand and brand code are read once, when get is called.
   */
  @Override
  public final ApiClientFactory get() {
    Application application = applicationProvider.get();
    BrandState brandState = brandStateProvider.get();
    // All three providers are queried before any resource stream is opened.
    AppSettings appSettings = appSettingsProvider.get();
    // Each get opens fresh streams, so two calls yield factories that hold separate streams.
    InputStream connectStream = application.getResources().openRawResource(R.raw.connect);
    InputStream launcherIconStream = application.getResources().openRawResource(R.raw.ic_onstar_launcher);
    return (ApiClientFactory) Preconditions.checkNotNull(new ApiClientFactory(connectStream, launcherIconStream, brandState.getServiceEndpoint(), brandState.getBrand(), brandState.getBrandCode(), appSettings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
