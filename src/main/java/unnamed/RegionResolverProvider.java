/*
 * Dagger factory that builds a new RegionResolver on each get(), taking the brand settings,
 * account manager and country config from their providers at that time. RegionResolver reads its
 * settings on every call, so each instance follows the objects it was given.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegionResolverProvider implements Factory<RegionResolver>
{
    private final Provider<BrandState> settingsProvider;
    private final Provider<AccountManager> serviceProvider;
    private final Provider<RegionCountryConfigUtil> countryConfigProvider;
    
    public RegionResolverProvider(final Provider<BrandState> settingsProvider, final Provider<AccountManager> serviceProvider, final Provider<RegionCountryConfigUtil> countryConfigProvider) {
        this.settingsProvider = settingsProvider;
        this.serviceProvider = serviceProvider;
        this.countryConfigProvider = countryConfigProvider;
    }
    
    @Override
    public final RegionResolver get() {
        return new RegionResolver(this.settingsProvider.get(), this.serviceProvider.get(), this.countryConfigProvider.get());
    }
}
