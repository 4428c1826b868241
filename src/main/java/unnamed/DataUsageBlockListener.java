/*
 * Maps button indices from the data-usage info block to presenter actions. One index leads to data
 * management, one calls the purchase phone of the country config, and one dials a fixed number.
 * The first two also log an analytics event first.
 */
package unnamed;

import com.gm.plugin.wifi.ui.fullscreen.DataUsageInfoBlock;

public final class DataUsageBlockListener implements InfoBlockButtonIndexListener {

    private final DataUsageInfoBlock infoBlock;

    @Override
    public final void infoBlockButtonClicked(int buttonIndex) {
        DataUsagePresenter3 presenter = this.infoBlock.presenter;
        // Button indices are compared with the presenter's static label resource ids, so each
        // button index is expected to be its label resource.
        if (buttonIndex == DataUsagePresenter3.visitOnstarLabelRes) {
            MessengerAnalytics.trackEvent(R.string.analytics_wifi_manage_data);
            // The vehicle id is stored on the presenter before branching, because both the token
            // path and direct navigation use it.
            presenter.vehicleId = presenter.stringFormatter.getVehicleId();
            // When the account condition is met, a token is requested with the vehicle id and the
            // presenter passed along; otherwise the presenter navigates at once.
            if (presenter.accountProvider.isMet())
                presenter.eventBus.getTokenAndApply(presenter.vehicleId, presenter);
            else
                presenter.navigate(presenter.vehicleId);
        } else if (buttonIndex == DataUsagePresenter3.onstarCallTitleRes) {
            MessengerAnalytics.trackEvent(R.string.analytics_wifi_call_advisor);
            // Without a country config there is no number to dial, so the call is skipped.
            if (presenter.countryConfig != null)
                presenter.dataUsageTracker
                        .startPhoneCall(presenter.countryConfig.wifi_purchase_phone);
        } else if (buttonIndex == DataUsagePresenter3.attCallTitleRes)
            presenter.dataUsageTracker
                    .startPhoneCall("800-331-0500");
    }

    public DataUsageBlockListener(DataUsageInfoBlock infoBlock) {
        this.infoBlock = infoBlock;
    }

}
