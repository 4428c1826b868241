/*
 * A feature gate that defers to the navigator's isEligible check for the given id. On refusal it
 * returns an error result carrying the ineligible-feature message string.
 */
package unnamed;

public final class EligibilityGate implements FeatureGate {
    private final Navigator featureFlags;

    public EligibilityGate(Navigator featureFlags) {
        this.featureFlags = featureFlags;
    }

    @Override
    public final boolean isAllowed(String featureId) {
        return featureFlags.isEligible(featureId);
    }

    @Override
    public final RouteResult getFailure() {
        return RouteResult.error(R.string.universal_dynamic_link_error_message_ineligible_feature);
    }
}
