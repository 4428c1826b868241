/*
 * A feature gate that ignores the feature id and allows it only while connectivity reports active.
 * On refusal, its failure is RouteResult.none().
 */
package unnamed;

public final class ConnectedGate implements FeatureGate {
    private DemoMode connectivity;

    public ConnectedGate(DemoMode connectivity) {
        this.connectivity = connectivity;
    }

    @Override
    public final boolean isAllowed(String featureId) {
        return connectivity.isActive();
    }

    @Override
    public final RouteResult getFailure() {
        return RouteResult.none();
    }
}
