/*
 * A Dagger factory that builds a new LegalUrlProvider on each get call, from the AppSettings its
 * provider supplies at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsProviderHolder implements Factory<LegalUrlProvider> {
  private final Provider<AppSettings> devPreferencesProvider;

  public SettingsProviderHolder(Provider<AppSettings> devPreferencesProvider) {
    this.devPreferencesProvider = devPreferencesProvider;
  }

  @Override
  public LegalUrlProvider get() {
    // The provider is asked again on every call, so each result wraps whatever AppSettings it
    // returns then.
    return Preconditions.checkNotNull(
        new LegalUrlProvider(devPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
