/*
 * Injection factory that creates a new LegalUrlProvider from the AppSettings its provider
 * supplies, on every get() call.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LegalUrlProviderFactory implements Factory<LegalUrlProvider> {

    private final Provider<AppSettings> settingsProvider;

    public LegalUrlProviderFactory(Provider<AppSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final LegalUrlProvider get() {
        return new LegalUrlProvider(settingsProvider.get());
    }
}
