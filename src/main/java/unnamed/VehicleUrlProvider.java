/*
 * Builds the roadside assistance URL from the make's country configuration and appends the current
 * vehicle's protected VIN as a "VIN" query parameter when both are available.
 */
package unnamed;

import android.net.Uri;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

public final class VehicleUrlProvider {

    private final CountryConfigUtil configUtil;
    private final CountryConfigUtil.Config countryConfig;
    private final AccountManager vehicleRepository;
    private final ConfigProvider urlConfigProvider;

    public VehicleUrlProvider(CountryConfigUtil configUtil,
                              AccountManager vehicleRepository,
                              ConfigProvider urlConfigProvider) {
        this.configUtil = configUtil;
        // The config is resolved once here, so every later call to buildUrlWithVin uses this
        // captured value.
        this.countryConfig = configUtil.getConfigForVehicleMake();
        this.vehicleRepository = vehicleRepository;
        this.urlConfigProvider = urlConfigProvider;
    }

    /**
     * Returns null when there is no config or the config yields no URL. With a URL but no vehicle
     * or an empty protected VIN, the URL is returned unchanged. Otherwise "/help?a=1" becomes
     * "/help?a=1&VIN=value", with the value encoded by appendQueryParameter.
     */
    public final String buildUrlWithVin() {
        String originalConfigUrl = null;

        if (countryConfig != null) {
            originalConfigUrl = configUtil.getRoadsideAssistanceUrl(countryConfig);
        }


        final Vehicle vehicle = vehicleRepository.getCurrentVehicle();
        final String vinProtected = vehicle != null ? vehicle.getVinProtected() : "";
        String url = null;
        if (originalConfigUrl != null && !StringUtils.isEmpty(vinProtected)) {
            Uri.Builder builder = Uri.parse(originalConfigUrl).buildUpon();
            url = builder.appendQueryParameter("VIN", vinProtected).toString();
        }

        if (url != null) {
            return url;
        }
        return originalConfigUrl;
    }
}
