package unnamed;

public final class LegalUrlProviderFactory implements gbd<LegalUrlProvider> {

    private final ghs<AppSettings> settingsProvider;

    public LegalUrlProviderFactory(ghs<AppSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    /**
     * Builds a new LegalUrlProvider on every call from the settings supplied at that moment.
     */
    @Override
    public final LegalUrlProvider get() {
        return new LegalUrlProvider(settingsProvider.get());
    }
}
