package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsProviderHolder implements Factory<LegalUrlProvider> {
  private final Provider<DevPreferences> devPreferencesProvider;

  public SettingsProviderHolder(Provider<DevPreferences> devPreferencesProvider) {
    this.devPreferencesProvider = devPreferencesProvider;
  }

  @Override
  public LegalUrlProvider get() {
    return Preconditions.checkNotNull(
        new LegalUrlProvider(devPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
