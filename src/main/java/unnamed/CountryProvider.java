package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

/**
 * The advisor line of the country configuration for the selected vehicle's make.
 */
public final class CountryProvider implements VehicleSource {
    private final AccountManager dataSource;
    private final CountryConfigUtil countryConfigUtil;

    public CountryProvider(AccountManager dataSource, CountryConfigUtil countryConfigUtil) {
        this.dataSource = dataSource;
        this.countryConfigUtil = countryConfigUtil;
    }

    /** The toll-free OnStar advisor number; null without a selected vehicle or a configuration. */
    @Override
    public final String getAdvisorPhone() {
        if (dataSource.getSelectedVehicle() == null) {
            return null;
        }
        CountryConfigUtil.Config config = countryConfigUtil.getConfigForVehicleMake();
        return config != null ? config.onstar_advisor_toll_free_phone : null;
    }
}
