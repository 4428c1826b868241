/*
 * Takes the token string delivered by the Rx stream in RoadsideScreen and, when a vehicle URL can
 * be built, passes that URL and the token to the presenter's listener.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import rx.functions.Action1;

final class ArsTokenSubscriber implements Action1 {
    private final RoadsideAnalyticsPresenter presenter;

    @Override
    public final void call(Object obj) {
        String str = (String) obj;
        String buildUrlWithVin = this.presenter.configRepository.buildUrlWithVin();
        // With no URL, nothing is loaded and the token is dropped. The map has exactly one entry,
        // keyed "ars_token".
        if (buildUrlWithVin != null) {
            Map<String, String> hashMap = new HashMap<>(1);
            hashMap.put("ars_token", str);
            this.presenter.listener.trackEvent(buildUrlWithVin, hashMap);
        }
    }

    ArsTokenSubscriber(RoadsideAnalyticsPresenter roadsideAnalyticsPresenter) {
        this.presenter = roadsideAnalyticsPresenter;
    }
}
