/*
 * Decides whether a feature id is allowed and what result a refusal yields.
 */
package unnamed;

public interface FeatureGate {
    RouteResult getFailure();

    boolean isAllowed(String featureId);
}
