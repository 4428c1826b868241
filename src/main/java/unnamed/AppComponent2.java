/*
 * Declares twelve accessors, each handing out one dependency by type, such as the EventBus, the
 * background Executor and the RegionResolver; alErrorHandler and clientConfig both return a
 * ClientConfig.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public interface AppComponent2 {
    ClientConfig alErrorHandler();
    ServiceComponent aligMediaPlayerClickListener();
    CacheStore aligMediaPlayerViewModel();
    DataComponent dataComponent();
    Executor backgroundExecutor();
    ClientConfig clientConfig();
    AuthManager hourLayoutViewModel();
    EventBus hourMinutePairViewModel();
    ClientConfig2 liteApiClient();
    RegionResolver regionResolver();
    CommandComponent streamQueueAdapter();
    LocaleResolver3 urlBuilder();
}
