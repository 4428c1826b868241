/*
 * Click handler for the learn-more button. It hides the hotspot block's progress and logs one of
 * two analytics screens, depending on whether the upsell presenter's tracker condition is met. It
 * then routes to wifi/showHelp.
 */
package unnamed;

import android.view.View;

final class LearnMoreClickListener2 implements View.OnClickListener {
    private final EditHotspotFragment fragment;

    LearnMoreClickListener2(EditHotspotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditHotspotFragment editHotspotFragment = this.fragment;
        editHotspotFragment.hotspotInfoBlock.hideProgress();
        WifiUpsellPresenter wifiUpsellPresenter = editHotspotFragment.presenter;
        if (wifiUpsellPresenter.tracker.isMet()) {
            MessengerAnalytics.trackScreen(R.string.analytics_screen_view_upsell_learn_wifi);
        } else {
            MessengerAnalytics.trackScreen(R.string.analytics_screen_view_learn_wifi);
        }
        wifiUpsellPresenter.router.navigateTo("wifi/showHelp");
    }
}
