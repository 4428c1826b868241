package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppLinkManagerFactory implements Factory<AppLinkManager> {
  private final Provider<DevPreferences> devPreferencesProvider;

  public AppLinkManagerFactory(Provider<DevPreferences> devPreferencesProvider) {
    this.devPreferencesProvider = devPreferencesProvider;
  }

  @Override
  public AppLinkManager get() {
    return new AppLinkManager();
  }
}
