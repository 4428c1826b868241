/*
 * Dagger factory that builds a UnitSetResolver on each get call. It pulls the account manager,
 * region config and locale resolver from their providers at that moment rather than at
 * construction.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnitSetResolverFactory
    implements Factory<UnitSetResolver>
{

    private final Provider<RegionCountryConfigUtil> regionProvider;
    private final Provider<AccountManager> settingsProvider;
    private final Provider<LocaleResolver3> unitSystemProvider;

    @Override
    public final UnitSetResolver get()
    {
        // No instance is cached here, so two calls return two separate resolvers.
        return new UnitSetResolver(settingsProvider.get(), regionProvider.get(), unitSystemProvider.get());
    }

    public UnitSetResolverFactory(Provider<AccountManager> settingsProvider1, Provider<RegionCountryConfigUtil> regionProvider1, Provider<LocaleResolver3> unitSystemProvider1)
    {
        settingsProvider = settingsProvider1;
        regionProvider = regionProvider1;
        unitSystemProvider = unitSystemProvider1;
    }
}
