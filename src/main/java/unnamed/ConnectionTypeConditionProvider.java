/*
 * Factory that builds a ConnectionTypeCondition from an AccountManager and a
 * RegionCountryConfigUtil, each taken from its provider when get is called.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectionTypeConditionProvider implements Factory<ConnectionTypeCondition> {

    private final Provider<AccountManager> regionProvider;
    private final Provider<RegionCountryConfigUtil> configProvider;

    public ConnectionTypeConditionProvider(Provider<AccountManager> regionProvider, Provider<RegionCountryConfigUtil> configProvider) {
        this.regionProvider = regionProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final ConnectionTypeCondition get() {
        // Nothing is cached, so every call yields a separate condition holding whatever instances
        // the providers return at that moment.
        return new ConnectionTypeCondition(regionProvider.get(), configProvider.get());
    }
}
