package unnamed;

public final class LocaleResolverProvider implements gbd<LocaleResolver> {
  private final ghs<LocaleUtils> localeRepositoryProvider;

  private LocaleResolverProvider(ghs<LocaleUtils> localeRepositoryProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public final LocaleResolver get() {
    return new LocaleResolver(localeRepositoryProvider.get());
  }

  /**
   * Static factory; the constructor is private, so instances come only from create.
   */
  public static LocaleResolverProvider create(
      ghs<LocaleUtils> localeRepositoryProvider) {
    return new LocaleResolverProvider(localeRepositoryProvider);
  }

}
