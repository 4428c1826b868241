/*
 * Bundles what the roadside screen needs to load its page: dataSource gives the current account
 * key, gateKeeper fetches a token for it, and configRepository builds the URL. listener stays null
 * until RoadsideScreen.onContentReady sets it, and ArsTokenSubscriber calls it without a check.
 */
package unnamed;

import java.util.Map;

public class RoadsideAnalyticsPresenter {
    private static final String TAG = "drx";
    final VehicleUrlProvider configRepository;
    final GateKeeper gateKeeper;
    final AccountManager dataSource;
    TrackingListener listener;

    public interface TrackingListener {
        void trackEvent(String str, Map<String, String> map);
    }

    static final void doNothing() {
    }

    public RoadsideAnalyticsPresenter(VehicleUrlProvider vehicleUrlProvider, GateKeeper gateKeeper, AccountManager accountManager) {
        this.configRepository = vehicleUrlProvider;
        this.gateKeeper = gateKeeper;
        this.dataSource = accountManager;
    }
}
