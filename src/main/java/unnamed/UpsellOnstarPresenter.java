/*
 * Drives an upsell screen: it relays sync callbacks to an UpsellView and handles the screen's two
 * info-block buttons. A plans click routes to the plans screen, and fetches a token first when the
 * entitlement condition is met. A call click dials the toll-free advisor number from the config
 * for the vehicle's make. navigate builds the login bundle from the advisor phone stored at the
 * latest click.
 */
package unnamed;

import android.os.Bundle;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

public final class UpsellOnstarPresenter implements SyncListener, InfoBlockButtonIndexListener, RouteListener, Refreshable
{
    final HfcEntitledCondition upsellRepo;
    final DiagnosticsRefreshController view;
    UpsellView upsellView;
    private final IntentHelper phoneLauncher;
    private final CountryConfigUtil countryConfig;
    private final AuthManager plansRouter;
    private final Navigator navigator;
    private final RegionNaConnectedCondition entitlement;
    private final VehicleSource vehicleSource;
    private final ServiceContext ocConfig;
    
    private String advisorPhone;

    public UpsellOnstarPresenter(CountryConfigUtil ccu, IntentHelper intentHelper, HfcEntitledCondition upsellRepo, DiagnosticsRefreshController view, AuthManager tokenRouter, Navigator router, RegionNaConnectedCondition entitlement, ServiceContext ocConfig, VehicleSource v)
    {
        this.view = view;
        this.ocConfig = ocConfig;
        // Because this presenter registers itself as the controller's listener, refresh calls back
        // into this presenter's onDone.
        this.view.listener = this;
        phoneLauncher = intentHelper;
        countryConfig = ccu;
        this.upsellRepo = upsellRepo;
        this.plansRouter = tokenRouter;
        this.navigator = router;
        this.entitlement = entitlement;
        vehicleSource = v;
    }

    @Override
    public void refresh()
    {
        // view.listener is this presenter, so this call ends in upsellView.onDone; upsellView must
        // be set first.
        view.listener.onDone();
    }
    @Override
    public void setFlag(boolean flag)
    {
        upsellView.setFlag(flag);
    }

    @Override
    public void onDone()
    {
        upsellView.onDone();
    }
    @Override
    public void setSecondFlag(boolean flag)
    {
        upsellView.setSecondFlag(flag);
    }

    @Override
    public void infoBlockButtonClicked(int index)
    {
        // Without a CountryConfigUtil, or without a config for the vehicle make, the click is
        // ignored.
        CountryConfigUtil.Config config = null;
        if (countryConfig != null)
        {
            config = countryConfig.getConfigForVehicleMake();
        }
        if (config != null)
        {
            // The advisor phone is read again on every click and kept in the field that navigate
            // uses.
            advisorPhone = vehicleSource.getAdvisorPhone();
            int plansButton = R.string.hfc_button_label_upsell_visit_onstar;
            int brand_number_index = R.string.hfc_button_label_upsell_call_advisor;
            // index holds the label's string resource id, not a position, and is compared with the
            // two button label ids; any other id does nothing.
            if (index == plansButton)
            {
                MessengerAnalytics.trackEvent(R.string.analytics_upsell_hfc_explore_minutes);
                if (entitlement.isMet())
                {
                    // With the entitlement met, plansRouter receives this presenter as its
                    // RouteListener. Otherwise navigation happens at once, with advisorPhone
                    // passed as the argument.
                    plansRouter.getTokenAndApply(advisorPhone, this);
                }
                else
                {
                	navigate(advisorPhone);
                }
            }
            else if (index == brand_number_index)
            {
                MessengerAnalytics.trackEvent(R.string.analytics_upsell_hfc_call_advisor);
                phoneLauncher.startPhoneCall(config.onstar_advisor_toll_free_phone);
            }
        }
    }

    @Override
    public void navigate(String token)
    {
		Bundle tokenBundle = SsoLoginFragment.buildLoginBundle(advisorPhone , token, "", ocConfig);

		NavigationRequest.Builder builder = new NavigationRequest.Builder()
				.setRoute("hfc/showUpsellOnstarPlans");
		builder.extras = tokenBundle;
		NavigationRequest request = builder.build();
		navigator.navigate(request);
    }

    public interface UpsellView extends SyncListener
    {
        void showInfoBlock(InfoBlockButtonIndexListener listener, int stringId);
        void showUpsellPlans();
    }
}
