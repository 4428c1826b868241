/*
 * Web screen for roadside assistance. onContentReady injects a presenter and registers this screen
 * as its listener. onActivityCreated starts the token request, and the result flows through
 * ArsTokenSubscriber to trackEvent, which passes the URL and token map to loadUrlWithHeaders.
 */
package unnamed;

import android.os.Bundle;

import com.gm.gemini.model.AccountKey;

import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;

public class RoadsideScreen extends UriLoadWebFragment implements RoadsideAnalyticsPresenter.TrackingListener {
    public RoadsideAnalyticsPresenter presenter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_roadside);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Requires presenter to be set already by onContentReady. With no current account, no
        // token is requested and no page is loaded from here. The result arrives on the main
        // thread, and errors go to NoOpAction2 and are dropped.
        AccountKey currentAccountKey = this.presenter.dataSource.getCurrentAccountKey();
        if (currentAccountKey != null) {
            this.presenter.gateKeeper.getTokenAsync(currentAccountKey).observeOn(AndroidSchedulers.mainThread()).subscribe(new ArsTokenSubscriber(this.presenter), NoOpAction2.noOpAction);
        }
    }

    @Override
    public final String getTitle() {
        return getString(R.string.roadside_banner_title);
    }

    @Override
    public final void onContentReady() {
        // Replaces presenter on every call, because injectFragment builds a new one, so the
        // listener must be set after injection.
        RoadsideDashboardCard.getComponent().injectFragment(this);
        RoadsideAnalyticsPresenter roadsideAnalyticsPresenter = this.presenter;
        roadsideAnalyticsPresenter.listener = this;
    }

    @Override
    public final void trackEvent(String str, Map<String, String> map) {
        loadUrlWithHeaders(str, map);
    }
}
