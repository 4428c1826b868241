package unnamed;

/**
 * Source of the account's preferences, available behind the feature gate.
 */
public class PreferencesSource {
    final FeatureGate2 featureGate;

    public PreferencesSource(FeatureGate2 featureGate) {
        this.featureGate = featureGate;
    }
}
