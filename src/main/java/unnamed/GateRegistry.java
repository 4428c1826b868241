/*
 * Groups a ConnectedGate, a NegatedFeatureGate and an EligibilityGate with the navigator in public
 * final fields. All four are set once in the constructor.
 */
package unnamed;

public final class GateRegistry {
    public final ConnectedGate connectivity;

    public final NegatedFeatureGate downloadGate;

    public final EligibilityGate ineligibleGate;

    public final Navigator featureFlags;

    public GateRegistry(ConnectedGate connectivity, NegatedFeatureGate downloadGate, EligibilityGate ineligibleGate, Navigator featureFlags) {
        this.connectivity = connectivity;
        this.downloadGate = downloadGate;
        this.ineligibleGate = ineligibleGate;
        this.featureFlags = featureFlags;
    }
}
