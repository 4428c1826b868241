package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

/**
 * The service plans pages of the country configuration for the selected vehicle's make. Accounts
 * on the newer plan offering buy their plans in the core plans store; without one they get the
 * plans page.
 */
public final class ServicePlansUrls implements UrlProvider {
    private final CountryConfigUtil countryConfig;

    public ServicePlansUrls(CountryConfigUtil countryConfig) {
        this.countryConfig = countryConfig;
    }

    @Override
    public String getServicePlansUrl() {
        CountryConfigUtil.Config config = this.countryConfig.getConfigForVehicleMake();
        return config == null ? null : config.explore_serviceplans_url;
    }

    @Override
    public String getNbmServicePlansUrl() {
        CountryConfigUtil.Config config = this.countryConfig.getConfigForVehicleMake();
        if (config == null) {
            return null;
        }
        return StringUtils.isEmpty(config.core_purchase_url) ? config.explore_serviceplans_url : config.core_purchase_url;
    }
}
