/*
 * A Dagger factory that makes a new ShortcutManagerConfig on each get call and asks both providers
 * every time.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShortcutProvider implements Factory<ShortcutManagerConfig> {
  private final Provider<Application> applicationProvider;

  private final Provider<BrandState> buildConfigurationProvider;

  public ShortcutProvider(
      Provider<Application> applicationProvider,
      Provider<BrandState> buildConfigurationProvider) {
    this.applicationProvider = applicationProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
  }

  @Override
  public ShortcutManagerConfig get() {
    // The arguments follow the config constructor's order: the application first, then the brand
    // state.
    return new ShortcutManagerConfig(applicationProvider.get(), buildConfigurationProvider.get());
  }
}
