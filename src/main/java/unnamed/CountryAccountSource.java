package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

/**
 * Gives the upsell screen the core services purchase address from the country configuration of
 * the selected vehicle's make.
 */
public final class CountryAccountSource implements VehicleIdProvider, PlanHelper {
    private final AccountManager accountManager;
    private final CountryConfigUtil countryConfigUtil;

    public CountryAccountSource(AccountManager accountManager, CountryConfigUtil countryConfigUtil) {
        this.accountManager = accountManager;
        this.countryConfigUtil = countryConfigUtil;
    }

    /**
     * Null when there is no country configuration.
     */
    @Override
    public String getVehicleId() {
        CountryConfigUtil.Config config = this.countryConfigUtil.getConfigForVehicleMake();
        return config == null ? null : config.core_purchase_url;
    }

    /**
     * Every plan category opens the same purchase address.
     */
    @Override
    public String getConnectedRoute() {
        return getVehicleId();
    }

    @Override
    public String getDataRoute() {
        return getVehicleId();
    }

    @Override
    public String getSafetyRoute() {
        return getVehicleId();
    }
}
