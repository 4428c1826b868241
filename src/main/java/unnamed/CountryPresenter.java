/*
 * Runs the country choice. useDeviceCountry offers the configured regions with the device locale's
 * country preselected. onCountrySelected either rejects a pick, falling back to that default with
 * an error, or stores it, points the shared AppSettings service endpoint at the matching region's
 * service and moves the view on. The presenter keeps no state of its own beyond its collaborators.
 */
package unnamed;

import com.gm.gemini.model.Region;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import java.util.List;
import java.util.Locale;

public final class CountryPresenter implements CountrySelectionListener {
    public final CountryView view;
    public final AccountManager regionStore;
    public final RegionCountryConfigUtil countryConfig;
    private final AppSettings regionPrefs;
    private final LoginState permissionChecker;
    private final ConnectionTypeCondition countryFilter;
    private final RegionResolver regionResolver;
    public final DeepLinkRouter deepLinkRouter;

    CountryPresenter(CountryView view,
                     AccountManager regionStore,
                     RegionCountryConfigUtil countryConfig,
                     ConnectionTypeCondition connectionTypeCondition,
                     LoginState loginState,
                     AppSettings regionPrefs,
                     RegionResolver regionResolver,
                     DeepLinkRouter deepLinkRouter) {
        this.view = view;
        this.regionStore = regionStore;
        this.countryConfig = countryConfig;
        countryFilter = connectionTypeCondition;
        permissionChecker = loginState;
        this.regionPrefs = regionPrefs;
        this.regionResolver = regionResolver;
        this.deepLinkRouter = deepLinkRouter;
    }

    /**
     * Looks the locale's country code up in the config so the view opens with it preselected; it
     * is also the reset path after a rejected pick.
     */
    public final void useDeviceCountry() {
        String deviceCountryCode = Locale.getDefault().getCountry();
        RegionCountryConfigUtil.Country deviceCountry = countryConfig.findCountry(deviceCountryCode);
        view.showRegions(countryConfig.regions, deviceCountry);
    }

    @Override
    public final void onCountrySelected(RegionCountryConfigUtil.Country country) {
        // A pick is refused only when both checks fail: a country without full connection is still
        // accepted if location permission is granted, and the reverse also holds.
        if (!countryFilter.hasFullConnection(country) && !permissionChecker.hasLocationPermission()) {
            useDeviceCountry();
            view.showRegionError();
        } else {
            // The country is stored and the endpoint switched before showNextScreen, so the next
            // screen already sees both.
            regionStore.setSelectedCountry(country);
            // The SA region has its own service endpoint; every other region uses the default one.
            if (regionResolver.getRegionFromCountry(country) == Region.SA) {
                regionPrefs.serviceEndpoint = ServiceIdentifier.SA;
            } else {
                regionPrefs.serviceEndpoint = regionPrefs.defaultService;
            }
            view.showNextScreen();
        }
    }

    public interface CountryView {
        void showRegions(List<RegionCountryConfigUtil.Region> regio, RegionCountryConfigUtil.Country country);

        void showNextScreen();

        void showRegionError();
    }

}
