package unnamed;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the preferences the key chain keeps its crypto keys in, for the secure key chain
 * binding. The app settings are held for that binding; get() does not read them.
 */
public final class CryptoKeyManager implements Factory<SharedPreferences> {
    private final Provider<SharedPreferences> keyChainPreferencesProvider;
    private final Provider<BrandState> appSettingsProvider;

    private CryptoKeyManager(Provider<SharedPreferences> keyChainPreferencesProvider, Provider<BrandState> appSettingsProvider) {
        this.keyChainPreferencesProvider = keyChainPreferencesProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static CryptoKeyManager create(Provider<SharedPreferences> keyChainPreferencesProvider, Provider<BrandState> appSettingsProvider) {
        return new CryptoKeyManager(keyChainPreferencesProvider, appSettingsProvider);
    }

    @Override
    public final SharedPreferences get() {
        return this.keyChainPreferencesProvider.get();
    }
}
