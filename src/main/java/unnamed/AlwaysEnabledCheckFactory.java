/*
 * A Dagger factory that builds a new AlwaysEnabledCheck on each get call. It pulls the settings
 * and build configuration from their providers at that moment, not when the factory is
 * constructed.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlwaysEnabledCheckFactory implements Factory<AlwaysEnabledCheck> {
    private final Provider<AppSettings> settingsProvider;

    private final Provider<BrandState> buildConfigProvider;

    public AlwaysEnabledCheckFactory(Provider<AppSettings> settingsProvider, Provider<BrandState> buildConfigProvider) {
        this.settingsProvider = settingsProvider;
        this.buildConfigProvider = buildConfigProvider;
    }

    @Override
    public final AlwaysEnabledCheck get() {
        return new AlwaysEnabledCheck(settingsProvider.get(), buildConfigProvider.get());
    }
}
