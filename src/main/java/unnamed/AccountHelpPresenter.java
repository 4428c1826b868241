/*
 * Holds the account help screen's labels and opens the help page through a login bundle. The four
 * fixed labels and the country config are taken once in the constructor, so they do not change for
 * the life of the presenter. getCallAdvisorLabel builds its text on each call from the current
 * vehicle label id. navigate always opens the same screen and carries the given route inside the
 * bundle, together with the public accountUrl, which a caller sets before navigating.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

/**
 * Presenter class for the account help options.
 *
 */
public final class AccountHelpPresenter implements RouteListener {
    public final String callAdvisorLabel;
    public final String viewHelpLabel;
    public final String customerCareLabel;
    public final String messengerLabel;
    public final Navigator featureFlags;
    public final IntentHelper vehicleProvider;
    public final CountryConfigUtil.Config countryConfig;
    public final MessengerLauncher serviceProvider;
    public final VehicleSettings vehicleSettings;
    public final AuthManager analytics;
    public final RegionNaConnectedCondition featureToggles;
    private final Navigator navigator;
    private final Config urlBuilder;
    public String accountUrl;
    public HelpCallback callback;
    private final StringResolver resourceResolver;

    /**
     * Default constructor for this class.
     */
    public AccountHelpPresenter(final IntentHelper vehicleProvider,
            final StringResolver resourceResolver,
            final Navigator featureFlags, final CountryConfigUtil configUtil, final VehicleSettings vehicleSettings, final Navigator navigator, final MessengerLauncher serviceProvider, final RegionNaConnectedCondition featureToggles, final AuthManager analytics, final Config urlBuilder) {
        this.vehicleProvider = vehicleProvider;
        this.resourceResolver = resourceResolver;
        this.featureFlags = featureFlags;
        this.vehicleSettings = vehicleSettings;
        // Read once from the vehicle make's config and kept; later changes to the make are not
        // picked up by this field.
        countryConfig = configUtil.getConfigForVehicleMake();

        this.navigator = navigator;

        // Resolved once here into final fields, so each getter-free read returns the text as it
        // was at construction.
        callAdvisorLabel = resourceResolver
                .getString(R.string.account_help_button_label_call_advisor);
        viewHelpLabel = resourceResolver
                .getString(R.string.account_help_button_label_view_help);
        customerCareLabel = resourceResolver
                .getString(R.string.account_help_button_label_call_customer_care);
        messengerLabel = resourceResolver
                .getString(R.string.facebook_messenger_button_onstar);
        this.serviceProvider = serviceProvider;
        this.featureToggles = featureToggles;
        this.analytics = analytics;
        this.urlBuilder = urlBuilder;
    }

    /**
     * Callback for determining which option has been selected.
     *
     */
    public interface HelpCallback {
        /**
         * Callback for determining which option has been selected.
         *
         * @param options the set of options which have been selected
         */
        void onHelpSelected(String... options);
    }

    /**
     * Return the string resource value for the label for the "Call Advisor" button.
     *
     * @return the string resource value for the label for the "Call Advisor" button
     */
    public final String getCallAdvisorLabel() {
        // -1 marks a vehicle with no label; the method returns an empty string rather than
        // formatting with a missing resource.
        if (vehicleSettings.getVehicleLabelId() == -1) {
            return "";
        }
        final String vehicle = resourceResolver.getString(vehicleSettings.getVehicleLabelId
                ());
        // The vehicle name fills the format's placeholder; for example, a format of "Call %s" with
        // a vehicle label of "Vehicle" gives "Call Vehicle".
        return String.format(resourceResolver.getString
                (R.string.assistance_vehicle_specific_button_call), vehicle);
    }

    @Override
    public final void navigate(final String route) {
        // The target screen is fixed as "account/showViewHelp" for every route; the route argument
        // only travels inside the extras.
        final NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute
                ("account/showViewHelp");
        // accountUrl is not assigned in this class, so its value is whatever the caller set before
        // this call; the third argument is always an empty string.
        builder.extras = SsoLoginFragment.buildLoginBundle(accountUrl, route, "", urlBuilder);

        final NavigationRequest
                request = builder.build();
        navigator.navigate(request);
    }
}
