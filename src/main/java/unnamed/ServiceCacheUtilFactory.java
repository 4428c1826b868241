/*
 * Dagger factory for the HttpClientProvider: each get() asks AppModule.createServiceCacheUtil for
 * one, given the Application and the AlwaysEnabledCheck.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceCacheUtilFactory implements Factory<HttpClientProvider> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AlwaysEnabledCheck> alwaysEnabledCheckProvider;

  public ServiceCacheUtilFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<AlwaysEnabledCheck> alwaysEnabledCheckProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.alwaysEnabledCheckProvider = alwaysEnabledCheckProvider;
  }

  @Override
  public HttpClientProvider get() {
    // Both providers are read on every call; a null result throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        AppModule.createServiceCacheUtil(applicationProvider.get(), alwaysEnabledCheckProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
