/*
 * Dagger factory for LocaleResolver. Its constructor is private, so instances come only from
 * create, and each get builds a new resolver around the current LocaleUtils.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocaleResolverProvider implements Factory<LocaleResolver> {
  private final Provider<LocaleUtils> localeRepositoryProvider;

  private LocaleResolverProvider(Provider<LocaleUtils> localeRepositoryProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public final LocaleResolver get() {
    return new LocaleResolver(localeRepositoryProvider.get());
  }

  public static LocaleResolverProvider create(
      Provider<LocaleUtils> localeRepositoryProvider) {
    return new LocaleResolverProvider(localeRepositoryProvider);
  }

}
