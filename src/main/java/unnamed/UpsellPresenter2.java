/*
 * Handles the upsell buttons. The visit button opens the service-plans page, and the call button
 * dials the advisor number from the vehicle-make config. The service URL is chosen once at
 * construction from the plan condition. When the network condition holds, a visit first passes
 * through onstarClient, which calls navigate back with the resulting URL. Otherwise navigate runs
 * directly with the plain URL. navigate builds a request for the "navigation/showNavServicePlans"
 * route with a login bundle and hands it to the navigator.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

public final class UpsellPresenter2 implements InfoBlockButtonIndexListener, RouteListener
{
    private final StringResolver resources;
    final CountryConfigUtil.Config config;
    UpsellListener listener;
    private final Config analytics;
    private final String serviceUrl;
    private final Navigator navigator;
    private final AuthManager onstarClient;
    private final RegionNaConnectedCondition networkChecker;
    private final IntentHelper phoneCaller;

    public UpsellPresenter2(CountryConfigUtil config, IntentHelper phoneCaller,
            StringResolver resources, Navigator navigator, AuthManager onstarClient,
            RegionNaConnectedCondition networkChecker, NbmPlanCondition nbmPlanCondition,
            UrlProvider urlProvider, Config analytics)
    {
        this.phoneCaller = phoneCaller;
        this.resources = resources;
        this.navigator = navigator;
        this.onstarClient = onstarClient;
        this.networkChecker = networkChecker;
        // May be null; every click is then ignored.
        this.config = config.getConfigForVehicleMake();
        this.analytics = analytics;
        // Fixed for the presenter's lifetime, so a change in the plan condition after construction
        // is not picked up.
        this.serviceUrl = nbmPlanCondition.isMet() ? urlProvider.getNbmServicePlansUrl() : urlProvider.getServicePlansUrl();
    }

    @Override
    public final void infoBlockButtonClicked(int buttonLabelRes)
    {
        if (config != null)
        {
            // Buttons are identified by their label resource id, the same values UpsellFragment2
            // passes when adding them.
            if (buttonLabelRes == R.string.navigation_button_label_upsell_visit_onstar)
            {
                MessengerAnalytics.trackEvent(R.string.analytics_card_tap_dashboard_navigation_shop_now);
                String url = serviceUrl;
                // When the condition is met, the URL is first sent for authentication and the
                // result comes back through navigate. Otherwise the plain URL is used directly.
                if (networkChecker.isMet()) {
                    // This presenter is the callback, so the result arrives later through
                    // navigate.
                    onstarClient.getTokenAndApply(url, this);
                } else {
                    navigate(url);
                }
            }
            else if (buttonLabelRes == R.string.navigation_button_label_upsell_call_advisor)
            {
                // Dials the toll-free advisor number from the config.
                phoneCaller.startPhoneCall(config.onstar_advisor_toll_free_phone);
            }
        }
    }

    @Override
    public final void navigate(String mUrl)
    {
        String str = resources.getString(R.string.navigation_button_label_upsell_visit_onstar);
        NavigationRequest.Builder inputBuilder = new NavigationRequest.Builder().setRoute("navigation/showNavServicePlans");
        // The bundle receives both the stored service URL and the URL passed in; on the direct
        // path the two are the same string.
        inputBuilder.extras = SsoLoginFragment.buildLoginBundle(serviceUrl, mUrl, str, analytics);
        NavigationRequest navigationRequest = inputBuilder.build();
        this.navigator.navigate(navigationRequest);
    }

    public interface UpsellListener
    {
        void addButton(InfoBlockButtonIndexListener listener, int index);
    }
}
