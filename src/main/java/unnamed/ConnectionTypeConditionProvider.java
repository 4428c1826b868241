package unnamed;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

public final class ConnectionTypeConditionProvider implements gbd<ConnectionTypeCondition> {

    private final ghs<AccountRepository> regionProvider;
    private final ghs<RegionCountryConfigUtil> configProvider;

    public ConnectionTypeConditionProvider(ghs<AccountRepository> regionProvider, ghs<RegionCountryConfigUtil> configProvider) {
        this.regionProvider = regionProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final ConnectionTypeCondition get() {
        return new ConnectionTypeCondition(regionProvider.get(), configProvider.get());
    }
}
