/*
 * Presenter that fills a data-usage screen from DataUsagePresenter2 state. Successful data-usage
 * vehicle command events trigger refresh, and so does any event while the model reports an
 * out-of-data failure. refresh reloads the model's marketing property and asks the data-usage
 * provider to refresh, then reads the same provider back. When the model's tracker condition
 * holds, it picks action buttons, one of three exclusive panels (hotspot description, unlimited
 * view, gauge) and gauge texts keyed on the plan type string; otherwise it shows the empty state.
 * navigate builds a login bundle and routes to the visit screen. The public view field must be set
 * before any refresh runs, since refresh uses it without a null check.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.gm.gemini.model.Region;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.model.WifiMarketingProperty;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

import java.util.ArrayList;
import java.util.List;
import com.google.common.primitives.Ints;
import de.greenrobot.event.EventBus;

public final class DataUsagePresenter3 implements RouteListener {
    /**
     * String resource ids that refresh places in the int array given to setActionButtons; which
     * ones appear, and in what order, depends on the branch taken there.
     */
    static final int attCallTitleRes = R.string.wifi_att_call_action_title;
    static final int onstarCallTitleRes = R.string.wifi_onstar_call_action_title;
    static final int visitOnstarLabelRes = R.string.wifi_button_label_visit_onstar;
    final RegionNaConnectedCondition accountProvider;
    final CountryConfigUtil.Config countryConfig;
    final IntentHelper dataUsageTracker;
    final StringFormatter stringFormatter;
    String vehicleId;
    final AuthManager eventBus;
    public final EventBus host;
    public DataUsageView view;
    private final Config vehicleCache;
    private final DataUsagePresenter2 model;
    private final RegionResolver regionProvider;
    private final Navigator router;
    private final StringResolver stringResolver;

    public DataUsagePresenter3(EventBus host, DataUsagePresenter2 model, CountryConfigUtil countryConfigUtil, Navigator router, RegionResolver RegionResolver, RegionNaConnectedCondition accountProvider, IntentHelper dataUsageTracker, StringFormatter stringFormatter, AuthManager eventBus, Config vehicleCache, StringResolver stringResolver) {
        this.host = host;
        this.model = model;
        this.regionProvider = RegionResolver;
        this.accountProvider = accountProvider;
        this.dataUsageTracker = dataUsageTracker;
        this.stringFormatter = stringFormatter;
        // Resolved once for the vehicle make at construction; refresh treats a null config, or a
        // null purchase URL in it, as having no purchase button.
        this.countryConfig = countryConfigUtil.getConfigForVehicleMake();
        this.router = router;
        this.eventBus = eventBus;
        this.vehicleCache = vehicleCache;
        this.stringResolver = stringResolver;
    }

    public final void onEventMainThread(VehicleCommandEvent vehicleEvent) {
        // A refresh needs a non-null event whose data reports success for the dataUsage command,
        // compared ignoring case; an out-of-data failure forces a refresh on any event, even a
        // null one.
        boolean refresh = (vehicleEvent != null && vehicleEvent.data != null && VehicleRequestState.isSucceeded(vehicleEvent.data.vehicleRequestState) && "dataUsage".equalsIgnoreCase(vehicleEvent.data.vehicleCommand));
        if (refresh || model.isOutOfDataFailure()) {
            refresh();
        }
    }

    @Override
    public final void navigate(String region) {
        // Bundles whatever vehicleId holds at call time, the given region, the visit button label
        // and the vehicle cache into the login extras, then sends a navigation request for the
        // visit route carrying them.
        Bundle loginBundle = SsoLoginFragment.buildLoginBundle(this.vehicleId, region, this.stringResolver.getString(R.string.wifi_button_label_visit_onstar), this.vehicleCache);
        NavigationRequest.Builder routeBuilder = new NavigationRequest.Builder().setRoute("wifi/showVisitOnstar");
        routeBuilder.extras = loginBundle;
        this.router.navigate(routeBuilder.build());
    }

    public final void refresh() {
        DataUsagePresenter2 dataUsageModel = this.model;
        // The marketing property is re-read from its provider first, so later reads in this call
        // (product name, renewal and expiry dates, auto-renew flag) see the current value.
        dataUsageModel.marketingProperty = dataUsageModel.marketingPropertyProvider.get();
        // Starts the data-usage refresh; the unlimited flag of the object this provider returns is
        // read again further down.
        dataUsageModel.dataUsageProvider.get().refresh();
        // When the tracker condition fails, everything below is skipped and only showEmptyState
        // runs.
        if (this.model.tracker.isMet()) {
            boolean isNorthAmerica = this.regionProvider.isRegion(Region.NA);
            this.view.setInfoBlockTitle(isNorthAmerica ? R.string.wifi_nbm_plan_status_title : R.string.wifi_plan_status_title);
            // Button order example: out of data gives only attCallTitleRes; in North America with
            // a purchase URL it gives visitOnstarLabelRes then onstarCallTitleRes, and without one
            // it gives only onstarCallTitleRes; elsewhere, when not out of data, the list stays
            // empty.
            List actionButtonTitles = new ArrayList();
            if (this.model.isOutOfDataFailure()) {
                actionButtonTitles.add(Integer.valueOf(attCallTitleRes));
            } else if (isNorthAmerica) {
                if (this.countryConfig != null) {
                    if (this.countryConfig.wifi_purchase_url != null) {
                        actionButtonTitles.add(Integer.valueOf(visitOnstarLabelRes));
                    }
                }
                actionButtonTitles.add(Integer.valueOf(onstarCallTitleRes));
            }
            // Guava Ints.toArray unboxes the Integer list into the int[] the view expects, so the
            // list must hold only Integers.
            this.view.setActionButtons(Ints.toArray(actionButtonTitles));
            // Exactly one panel is visible: out-of-data wins over unlimited, and the gauge is the
            // fallback.
            if (this.model.isOutOfDataFailure()) {
                this.view.setGaugeVisibility(View.GONE);
                this.view.setHotSpotDescriptionVisibility(View.VISIBLE);
                this.view.setUnlimitedViewVisibility(View.GONE);
            } else if (this.model.dataUsageProvider.get().unlimited) {
                this.view.setGaugeVisibility(View.GONE);
                this.view.setHotSpotDescriptionVisibility(View.GONE);
                this.view.setUnlimitedViewVisibility(View.VISIBLE);
                DataUsageView dataUsageView = this.view;
                DataUsagePresenter2 dataUsageModel2 = this.model;
                WifiMarketingProperty marketingProperty = dataUsageModel2.getMarketingProperty();
                // The header reads as a renewal only when auto-renew is on and both the good-thru
                // and replenish dates are non-null; missing either date falls back to the
                // valid-through label even with auto-renew on.
                dataUsageView.setUnlimitedPlanExpirationHeaderTopText((marketingProperty.isAutoRenewFlagEnabled() && marketingProperty.getGoodThruDate() != null && marketingProperty.getReplenishDate() != null) ? R.string.wifi_label_plan_renews : R.string.wifi_label_valid_through);
            } else {
                this.view.setGaugeVisibility(View.VISIBLE);
                this.view.setHotSpotDescriptionVisibility(View.GONE);
                this.view.setUnlimitedViewVisibility(View.GONE);
            }
            DataUsageView dataUsageView2 = this.view;
            DataUsagePresenter2 dataUsageModel3 = this.model;
            String formatRemainingText;
            // Left gauge text: NONE shows dashes through formatRemainingText with an empty second
            // argument, both recurring types show formatRemaining, EUROPE shows a fixed label, and
            // any other type, including CRU_ACCOUNT, gets an empty string.
            switch (dataUsageModel3.getPlanType()) {
                case "NONE":
                    formatRemainingText = dataUsageModel3.formatRemainingText(dataUsageModel3.resources.getString(R.string.global_dynamic_dashes), "");
                    break;
                case "RECURRING":
                case "NON_RECURRING":
                    formatRemainingText = dataUsageModel3.formatRemaining();
                    break;
                case "EUROPE":
                    formatRemainingText = dataUsageModel3.resources.getString(R.string.wifi_label_data_remaining_no_variables);
                    break;
                default:
                    formatRemainingText = "";
                    break;
            }
            dataUsageView2.setLinearGaugeLeftText(formatRemainingText);
            DataUsageView dataUsageView3 = this.view;
            DataUsagePresenter2 dataUsageModel4 = this.model;
            String headerName;
            // For EUROPE, the remaining amount becomes the header instead of a product name.
            // CRU_ACCOUNT, which gets no left text above, gets a fixed corporate label here.
            switch (dataUsageModel4.getPlanType()) {
                case "NONE":
                    headerName = dataUsageModel4.resources.getString(R.string.wifi_label_no_data_plan);
                    break;
                case "RECURRING":
                case "NON_RECURRING":
                    headerName = dataUsageModel4.getMarketingProperty().getProdName();
                    break;
                case "CRU_ACCOUNT":
                    headerName = dataUsageModel4.resources.getString(R.string.wifi_label_att_corporate_account);
                    break;
                case "EUROPE":
                    headerName = dataUsageModel4.formatRemaining();
                    break;
                default:
                    headerName = "";
                    break;
            }
            dataUsageView3.setHeaderName(headerName);
            // The same remaining ratio feeds the EUROPE right-hand text below, which multiplies it
            // by 100.
            this.view.setLinearGaugeFillPercent(this.model.getRemainingRatio());
            DataUsageView dataUsageView4 = this.view;
            DataUsagePresenter2 dataUsageModel5 = this.model;
            String rightText;
            switch (dataUsageModel5.getPlanType()) {
                case "EUROPE":
                    // Example: a ratio of 0.42 becomes 42.0, is passed to TimeFormatter.format
                    // with 0, and has "%" appended.
                    rightText = TimeFormatter.format(dataUsageModel5.getRemainingRatio() * 100.0f, 0) + "%";
                    break;
                case "RECURRING":
                    rightText = String.format(dataUsageModel5.resources.getString(R.string.wifi_label_renews), new Object[]{dataUsageModel5.formatDate(dataUsageModel5.getMarketingProperty().getReplenishDate())});
                    break;
                case "NON_RECURRING":
                    rightText = String.format(dataUsageModel5.resources.getString(R.string.wifi_label_expires), new Object[]{dataUsageModel5.formatDate(dataUsageModel5.getMarketingProperty().getGoodThruDate())});
                    break;
                case "NONE":
                    rightText = "";
                    break;
                default:
                    rightText = "";
                    break;
            }
            dataUsageView4.setLinearGaugeRightText(rightText);
            DataUsageView dataUsageView5 = this.view;
            DataUsagePresenter2 dataUsageModel6 = this.model;
            // Only RECURRING uses the replenish date; every other plan type uses the good-thru
            // date. A null date yields an empty string rather than a formatted one. This is set
            // even when the unlimited panel is hidden.
            String replenishDate = "RECURRING".equals(dataUsageModel6.getPlanType()) ? dataUsageModel6.getMarketingProperty().getReplenishDate() : dataUsageModel6.getMarketingProperty().getGoodThruDate();
            if (replenishDate == null) {
                replenishDate = "";
            } else {
                replenishDate = dataUsageModel6.formatDate(replenishDate);
            }
            dataUsageView5.setUnlimitedPlanExpirationText(replenishDate);
            // Returning here keeps showEmptyState from running after a filled view.
            return;
        }
        this.view.showEmptyState();
    }

    public interface DataUsageView {
        void setActionButtons(int[] actionTitles);

        void setGaugeVisibility(int visibility);

        void setHeaderName(String name);

        void setHotSpotDescriptionVisibility(int visibility);

        void setInfoBlockTitle(int titleRes);

        void setLinearGaugeFillPercent(float percent);

        void setLinearGaugeLeftText(String text);

        void setLinearGaugeRightText(String text);

        void setUnlimitedPlanExpirationHeaderTopText(int textRes);

        void setUnlimitedPlanExpirationText(String text);

        void setUnlimitedViewVisibility(int visibility);

        void showEmptyState();
    }
}
