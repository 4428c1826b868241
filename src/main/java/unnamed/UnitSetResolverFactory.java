package unnamed;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

/**
 * Builds a new UnitSetResolver on every get(), taking a fresh value from each of the three
 * providers.
 */
public final class UnitSetResolverFactory
    implements InstanceFactory<UnitSetResolver>
{

    private final InstanceProvider<RegionCountryConfigUtil> regionProvider;
    private final InstanceProvider<AccountManager> settingsProvider;
    private final InstanceProvider<LocaleResolver3> unitSystemProvider;

    @Override
    public final UnitSetResolver get()
    {
        return new UnitSetResolver(settingsProvider.get(), regionProvider.get(), unitSystemProvider.get());
    }

    /**
     * Takes settings first, then region config, then unit system provider, matching the
     * UnitSetResolver constructor.
     */
    public UnitSetResolverFactory(InstanceProvider<AccountManager> settingsProvider1, InstanceProvider<RegionCountryConfigUtil> regionProvider1, InstanceProvider<LocaleResolver3> unitSystemProvider1)
    {
        settingsProvider = settingsProvider1;
        regionProvider = regionProvider1;
        unitSystemProvider = unitSystemProvider1;
    }
}
