/*
 * Dagger factory that passes the AppSettings from its provider through unchanged; a null value
 * throws NullPointerException with the stated message, so callers always receive non-null
 * settings.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the developer settings the app link manager is built with.
 */
public final class AppLinkManagerHelper implements Factory<AppSettings> {
  private final Provider<AppSettings> devPreferencesProvider;

  public AppLinkManagerHelper(Provider<AppSettings> devPreferencesProvider) {
    this.devPreferencesProvider = devPreferencesProvider;
  }

  @Override
  public AppSettings get() {
    return Preconditions.checkNotNull(devPreferencesProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
