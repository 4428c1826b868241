/*
 * A feature gate that first translates the id through the navigator's resolveId. It allows the
 * feature only if a currently visible command item has that id; otherwise its failure is an error
 * with the hidden-feature message.
 */
package unnamed;

public final class EntitlementGate implements FeatureGate {
    private final Navigator featureFlags;

    private final CommandListLoader entitlements;

    public EntitlementGate(Navigator featureFlags, CommandListLoader entitlements) {
        this.featureFlags = featureFlags;
        this.entitlements = entitlements;
    }

    @Override
    public final boolean isAllowed(String featureId) {
        CommandListLoader entitlements = this.entitlements;
        String resolvedId = featureFlags.resolveId(featureId);
        // A linear scan that stops at the first match; an empty visible list yields false.
        for (BaseCardPlugin command : entitlements.getVisibleItems()) {
            if (command.getId().equals(resolvedId)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final RouteResult getFailure() {
        return RouteResult.error(R.string.universal_dynamic_link_error_message_hidden_feature);
    }
}
