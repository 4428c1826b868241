/*
 * Dagger factory kept as one shared instance; each get() call builds a new LocaleUtils rather than
 * handing back the same one.
 */
package unnamed;

import dagger.internal.Factory;

public final class LocaleRepositoryModule_ProvideLocaleRepositoryFactory implements Factory<LocaleUtils> {
  private static final LocaleRepositoryModule_ProvideLocaleRepositoryFactory INSTANCE =
      new LocaleRepositoryModule_ProvideLocaleRepositoryFactory();

  public static LocaleRepositoryModule_ProvideLocaleRepositoryFactory create() {
    return INSTANCE;
  }

  @Override
  public LocaleUtils get() {
    return new LocaleUtils();
  }
}
