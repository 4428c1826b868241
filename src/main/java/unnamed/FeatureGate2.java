/*
 * Adapts a DemoMode to FeatureCondition. isMet reports whether the mode is active, and isEnabled
 * asks whether it supports a given login source.
 */
package unnamed;

public final class FeatureGate2 implements FeatureCondition {

    protected final DemoMode feature;

    public FeatureGate2(DemoMode feature) {
        this.feature = feature;
    }

    @Override
    public final boolean isMet() {
        return feature.isActive();
    }

    public final boolean isEnabled(LoginSource source) {
        return feature.supports(source);
    }
}
