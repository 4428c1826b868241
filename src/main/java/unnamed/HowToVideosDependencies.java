/*
 * Holds the router and two conditions, assigned once by HowToVideosComponent.injectPlugin and read
 * by HowToVideosPlugin and its card click listener.
 */
package unnamed;

public final class HowToVideosDependencies {
    final Navigator router;
    final ConnectionTypeCondition dataSource;
    final VehicleYearCondition videoProvider;

    public HowToVideosDependencies(Navigator router, ConnectionTypeCondition dataSource,
                          VehicleYearCondition videoProvider) {
        this.router = router;
        this.dataSource = dataSource;
        this.videoProvider = videoProvider;
    }
}
