/*
 * Dagger factory that constructs a fresh LegalAcceptanceDialog on each get call, pulling the
 * context, preference store, intent helper and region resolver from their providers.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LegalAcceptanceDialogFactory implements Factory<LegalAcceptanceDialog> {
    private final Provider<Context> contextProvider;
    private final Provider<PreferenceStore> preferencesProvider;
    private final Provider<IntentHelper> appInfoProvider;
    private final Provider<RegionResolver> regionProviderProvider;

    public LegalAcceptanceDialogFactory(Provider<Context> contextProvider,
                                        Provider<PreferenceStore> preferencesProvider,
                                        Provider<IntentHelper> appInfoProvider,
                                        Provider<RegionResolver> regionProviderProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.appInfoProvider = appInfoProvider;
        this.regionProviderProvider = regionProviderProvider;
    }

    @Override
    public final LegalAcceptanceDialog get() {
        // A new instance per call means each returned dialog builds its own AlertDialog and binds
        // its own callback; instances from separate calls share nothing but the provided
        // dependencies.
        return new LegalAcceptanceDialog(contextProvider.get(), preferencesProvider.get(), appInfoProvider.get(), regionProviderProvider.get());
    }
}
