package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import com.google.common.base.Optional;
import okhttp3.HttpUrl;

import javax.inject.Provider;

/**
 * Identifies the current vehicle for data plan purchases: the Wi-Fi data plan store page of the
 * vehicle's make and country, for its protected VIN.
 */
public final class VehicleUtil implements StringFormatter {
    private final Provider<Optional<Vehicle>> vehicleProvider;
    private final CountryConfigUtil countryConfigUtil;

    public VehicleUtil(Provider<Optional<Vehicle>> vehicleProvider, CountryConfigUtil countryConfigUtil) {
        this.vehicleProvider = vehicleProvider;
        this.countryConfigUtil = countryConfigUtil;
    }

    /**
     * The store page with the vehicle's protected VIN as its "vin" parameter; the page alone
     * without a vehicle, and null when the country configuration names no page.
     */
    public final String getVehicleIdentifier() {
        CountryConfigUtil.Config config = this.countryConfigUtil.getConfigForVehicleMake();
        HttpUrl page = config != null && config.wifi_purchase_url != null ? HttpUrl.parse(config.wifi_purchase_url) : null;
        if (page == null) {
            return null;
        }
        Optional<Vehicle> vehicle = this.vehicleProvider.get();
        return vehicle.isPresent() && vehicle.get().getVinProtected() != null
                ? page.newBuilder().addQueryParameter("vin", vehicle.get().getVinProtected()).build().toString()
                : page.toString();
    }

    @Override
    public final String getVehicleId() {
        return getVehicleIdentifier();
    }
}
