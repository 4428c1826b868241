package unnamed;

public final class FeatureGate implements FeatureCondition {

    protected final DemoMode feature;

    public FeatureGate(DemoMode feature) {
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
