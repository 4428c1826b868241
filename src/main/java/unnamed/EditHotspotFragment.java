/*
 * Fragment that hosts a wifi upsell info block and an edit-hotspot info block, and serves as the
 * view and listener for WifiUpsellPresenter. Lifecycle order ties them together. onViewCreated
 * injects the presenter and finds both blocks. onActivityCreated registers this fragment as the
 * upsell presenter's listener and logs a screen view. onResume then drives the upsell presenter's
 * steps directly and refreshes the hotspot presenter. Back presses go to the hotspot presenter,
 * and swipe-to-refresh goes to the upsell presenter.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.model.Region;
import com.gm.gemini.plugin_common_resources.UpsellInfoBlock;
import com.gm.plugin.wifi.ui.fullscreen.EditHotspotInfoBlock;

public class EditHotspotFragment extends SwipeRefreshFragment implements BackPressHandler, WifiUpsellPresenter.WifiUpsellView {
    public WifiUpsellPresenter presenter;
    EditHotspotInfoBlock hotspotInfoBlock;
    private EditHotspotPresenter hotspotPresenter;
    private UpsellInfoBlock upsellInfoBlock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wifi, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection happens before super.onViewCreated, so presenter is already set when the base
        // class's onViewCreated runs.
        WifiDashboardPlugin.getComponent().inject(this);
        super.onViewCreated(view, savedInstanceState);
        this.hotspotInfoBlock = (EditHotspotInfoBlock) view.findViewById(R.id.edit_hotspot_info_block);
        this.upsellInfoBlock = (UpsellInfoBlock) view.findViewById(R.id.upsell_wifi_info_block);
        // The hotspot block's own presenter is kept so that back presses and onResume can reach
        // it.
        this.hotspotPresenter = ((EditHotspotInfoBlock) view.findViewById(R.id.edit_hotspot_info_block)).getPresenter();
        view.findViewById(R.id.learn_more_button).setOnClickListener(new LearnMoreClickListener2(this));
    }

    @Override
    public boolean onBackPressed() {
        return this.hotspotPresenter.onBackPressed();
    }

    @Override
    public final void setRefreshingState(boolean isRefreshing) {
        // 8 and 0 are View.GONE and View.VISIBLE, so the hotspot block is shown only while
        // isRefreshing is true.
        int visibility = 8;
        EditHotspotInfoBlock editHotspotInfoBlock = this.hotspotInfoBlock;
        if (isRefreshing) {
            visibility = 0;
        }
        editHotspotInfoBlock.setVisibility(visibility);
    }

    @Override
    public final void showLoading() {
        this.upsellInfoBlock.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRetry() {
        this.upsellInfoBlock.presenter.refresh();
    }

    @Override
    public final void onUpsellAccepted(InfoBlockButtonIndexListener listener, int dialogRes) {
        this.upsellInfoBlock.addButton(listener, dialogRes);
    }

    @Override
    public final void onPlanSelected(int title, int dynamicText) {
        this.upsellInfoBlock.setInfoBlockTitle(title);
        this.upsellInfoBlock.setInfoBlockSubtitle(dynamicText);
    }

    @Override
    public void onResume() {
        super.onResume();
        WifiUpsellPresenter wifiUpsellPresenter = this.presenter;
        // With the tracker condition met, the upsell block is shown and refreshed. Labels for the
        // purchase URL and the advisor phone are sent only when a country config exists. The title
        // and dynamic text then depend on whether the region is North America.
        if (wifiUpsellPresenter.tracker.isMet()) {
            wifiUpsellPresenter.listener.showLoading();
            wifiUpsellPresenter.listener.onRetry();
            if (wifiUpsellPresenter.countryConfig != null) {
                wifiUpsellPresenter.sendUpsellResult(R.string.wifi_button_label_upsell_visit_onstar, wifiUpsellPresenter.countryConfig.wifi_purchase_url);
                wifiUpsellPresenter.sendUpsellResult(R.string.wifi_button_label_upsell_call_advisor, wifiUpsellPresenter.countryConfig.onstar_advisor_toll_free_phone);
            }
            if (wifiUpsellPresenter.options.isRegion(Region.NA)) {
                wifiUpsellPresenter.listener.onPlanSelected(R.string.wifi_nbm_plan_infoblock_title, R.string.wifi_nbm_label_upsell_dynamic_text);
            } else {
                wifiUpsellPresenter.listener.onPlanSelected(R.string.wifi_plan_infoblock_title, R.string.wifi_label_upsell_dynamic_text);
            }
        }
        // This runs on every resume regardless of the tracker, so the hotspot block's visibility
        // always follows dialogHost.isMet.
        wifiUpsellPresenter.listener.setRefreshingState(wifiUpsellPresenter.dialogHost.isMet());
        wifiUpsellPresenter.view.resume();
        // The hotspot presenter redraws last; its updateView does nothing until a view has been
        // attached to it.
        this.hotspotPresenter.refresh();
    }

    @Override
    public final Refreshable getRefreshController() {
        // Swipe-to-refresh is routed to the upsell presenter, not the hotspot presenter.
        return this.presenter;
    }

    @Override
    public final int getRefreshViewId() {
        return R.id.refresh;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the view.resume call made in onResume.
        this.presenter.view.pause();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WifiUpsellPresenter wifiUpsellPresenter = this.presenter;
        // onResume calls through this listener, so it must be set first; Android calls
        // onActivityCreated before onResume.
        wifiUpsellPresenter.listener = this;
        if (wifiUpsellPresenter.tracker.isMet()) {
            MessengerAnalytics.trackScreen(R.string.analytics_screen_view_upsell_view_wifi);
        } else {
            MessengerAnalytics.trackScreen(R.string.analytics_screen_view_wifi);
        }
    }
}
