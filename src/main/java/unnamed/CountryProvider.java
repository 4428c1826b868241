package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

/**
 * The hands-free-calling store page of the country configuration for the selected vehicle's make,
 * which the minutes' "visit OnStar" buttons open signed in.
 */
public final class CountryProvider implements VehicleSource {
    private final AccountManager dataSource;
    private final CountryConfigUtil countryConfigUtil;

    public CountryProvider(AccountManager dataSource, CountryConfigUtil countryConfigUtil) {
        this.dataSource = dataSource;
        this.countryConfigUtil = countryConfigUtil;
    }

    /** The page that sells calling minutes; null without a selected vehicle or a configuration. */
    @Override
    public final String getAdvisorPhone() {
        if (dataSource.getSelectedVehicle() == null) {
            return null;
        }
        CountryConfigUtil.Config config = countryConfigUtil.getConfigForVehicleMake();
        return config != null ? config.hfc_purchase_url : null;
    }
}
