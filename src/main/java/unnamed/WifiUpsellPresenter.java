/*
 * Handles the Wi-Fi upsell card's buttons and relays loading and completion callbacks to a view.
 * The constructor registers this presenter as the fragment host's listener and resolves the
 * country config and vehicle identifier once. A shop-plans tap records analytics, then either runs
 * the gate-keeper check with this presenter as callback or navigates straight to the plans route.
 * A call-advisor tap dials the country's advisor number. The callbacks forward to the listener
 * field, which must be assigned before they fire.
 */
package unnamed;

import android.os.Bundle;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

public final class WifiUpsellPresenter implements SyncListener, InfoBlockButtonIndexListener, RouteListener, Refreshable {
    /**
     * Not final and not set by the constructor. It stays null until assigned from outside, and
     * every forwarding method dereferences it.
     */
    WifiUpsellView listener;
    final Navigator  router;
    final FragmentHost          view;
    final DataNaCondition                tracker;
    final CountryConfigUtil.Config   countryConfig;
    private final ClipboardHelper phoneCaller;
    private final RegionNaConnectedCondition planChecker;
    private final GateKeeper upsellLauncher;
    private final ServiceContext dataProvider;
    private final StringProvider stringProvider;
    final RegionResolver                   options;
    final HotspotSupportedCondition        dialogHost;
    private final String             vehicleIdentifier;

    public WifiUpsellPresenter(Navigator navigator, FragmentHost fragmentHost, HotspotSupportedCondition builderProvider, DataNaCondition featureChecker, CountryConfigUtil configUtil, ClipboardHelper clipboardHelper, RegionNaConnectedCondition regionChecker, GateKeeper promoLauncher, ServiceContext accountService, StringProvider stringProvider, RegionResolver localeProvider, VehicleUtil vehicleUtil) {
        this.router = navigator;
        this.view = fragmentHost;
        tracker = featureChecker;
        // Read once per presenter. When it is null, infoBlockButtonClicked ignores every click.
        countryConfig = configUtil.getConfigForVehicleMake();
        this.phoneCaller = clipboardHelper;
        planChecker = regionChecker;
        upsellLauncher = promoLauncher;
        dataProvider = accountService;
        this.stringProvider = stringProvider;
        options = localeProvider;
        // Hooks the host's refresh and click callbacks to this presenter before construction
        // finishes.
        this.view.listener = this;
        this.dialogHost = builderProvider;
        vehicleIdentifier = vehicleUtil.getVehicleIdentifier();
    }

    /**
     * When RequestUtils.isEmpty reports the result empty, no acceptance is sent to the view.
     */
    final void sendUpsellResult(int upsellScreenType, String result) {
        if (!RequestUtils.isEmpty(result)) {
            listener.onUpsellAccepted(this, upsellScreenType);
        }
    }

    @Override
    public final void refresh() {
        view.refresh();
    }

    @Override
    public final void infoBlockButtonClicked(int buttonLabel) {
        // A missing config makes both buttons no-ops, including their analytics events.
        if (countryConfig != null) {
            if (buttonLabel == R.string.wifi_button_label_upsell_visit_onstar) {
                Analytics.trackEvent(R.string.analytics_card_tap_wi_fi_hotspot_shop_plans);
                // When the region condition holds, the gate keeper decides the flow and calls back
                // into this presenter. Otherwise the vehicle identifier is passed directly as the
                // plan code.
                if (planChecker.isMet()) {
                    upsellLauncher.check(vehicleIdentifier, this);
                    return;
                }
                navigate(vehicleIdentifier);
                return;
            } else if (buttonLabel == R.string.wifi_button_label_upsell_call_advisor) {
                Analytics.trackEvent(R.string.analytics_wifi_upsell_call_advisor);
                phoneCaller.startPhoneCall(countryConfig.onstar_advisor_toll_free_phone);
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public final void navigate(String planCode) {
        String pageTitle = stringProvider.getString(R.string.wifi_button_label_upsell_visit_onstar);
        Bundle extras = SsoLoginFragment.buildLoginBundle(vehicleIdentifier, planCode, pageTitle, dataProvider);
        NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute("wifi/showUpsellOnStarPlans");
        // Extras are assigned on the builder's field before build(), so the built request carries
        // the login bundle.
        builder.extras = extras;
        NavigationRequest onstarStorePage = builder.build();
        router.navigate(onstarStorePage);
    }

    @Override
    public final void setFlag(boolean loading) {
        listener.setFlag(loading);
    }

    @Override
    public final void onDone() {
        listener.onDone();
    }

    @Override
    public final void setSecondFlag(boolean authenticationOverride) {
        listener.setSecondFlag(authenticationOverride);
    }

    /**
     * The view side of the presenter. It receives acceptance with the screen type that was passed
     * to sendUpsellResult, and inherits the sync callbacks this presenter forwards.
     */
    public interface WifiUpsellView extends SyncListener {
        void showLoading();

        void onPlanSelected(int id1, int id2);

        void onUpsellAccepted(InfoBlockButtonIndexListener wifiUpsellPresenter, int upsellScreenType);

        void onRetry();

        void setRefreshingState(boolean isRefreshing);
    }
}
