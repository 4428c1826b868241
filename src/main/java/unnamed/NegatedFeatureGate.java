/*
 * A feature gate that allows any feature id the navigator does not report as disabled. On refusal
 * it yields RouteResult.none().
 */
package unnamed;

public final class NegatedFeatureGate implements FeatureGate {
    private Navigator featureFlags;

    public NegatedFeatureGate(Navigator featureFlags) {
        this.featureFlags = featureFlags;
    }

    @Override
    public final boolean isAllowed(String featureId) {
        return !featureFlags.isDisabled(featureId);
    }

    @Override
    public final RouteResult getFailure() {
        return RouteResult.none();
    }
}
