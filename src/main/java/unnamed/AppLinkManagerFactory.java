/*
 * Dagger factory that builds a new, empty AppLinkManager on every get; it does not call the
 * settings provider it is given.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppLinkManagerFactory implements Factory<AppLinkManager> {
  private final Provider<AppSettings> devPreferencesProvider;

  public AppLinkManagerFactory(Provider<AppSettings> devPreferencesProvider) {
    this.devPreferencesProvider = devPreferencesProvider;
  }

  @Override
  public AppLinkManager get() {
    return new AppLinkManager();
  }
}
