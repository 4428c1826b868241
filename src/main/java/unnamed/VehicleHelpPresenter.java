/*
 * Opens the help screen through a login bundle built from helpBaseUrl and the given route. The
 * country config is read once in the constructor; helpBaseUrl is public and set by the caller
 * before navigate runs.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

/**
 * Presenter class that opens the help page.
 *
 */
public final class VehicleHelpPresenter implements RouteListener {
    public final CountryConfigUtil.Config countryConfig;
    public final AuthManager analytics;
    public final RegionNaConnectedCondition featureToggles;
    private final Navigator navigator;
    private final Config urlBuilder;
    public String helpBaseUrl;

    /**
     * Default constructor for this class.
     */
    public VehicleHelpPresenter(final Navigator navigator, final CountryConfigUtil countryConfig, final Config urlBuilder, final RegionNaConnectedCondition featureToggles, final AuthManager analytics) {
        this.navigator = navigator;
        this.countryConfig = countryConfig.getConfigForVehicleMake();
        this.urlBuilder = urlBuilder;
        this.featureToggles = featureToggles;
        this.analytics = analytics;
    }

    @Override
    public final void navigate(final String route) {
        // The target screen is always "account/showViewHelp"; only the bundle changes with the
        // route.
        final NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute
                ("account/showViewHelp");
        // helpBaseUrl is not set in this class, so the bundle uses whatever value the caller
        // assigned; the third argument is always an empty string.
        builder.extras = SsoLoginFragment.buildLoginBundle(helpBaseUrl, route, "", urlBuilder);

        final NavigationRequest
                request = builder.build();
        navigator.navigate(request);
    }
}
