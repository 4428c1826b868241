package unnamed;

public final class FeatureGateProvider implements gbd<FeatureGate> {

    private final ghs<DemoMode> featureProvider;

    private FeatureGateProvider(ghs<DemoMode> featureProvider) {
        this.featureProvider = featureProvider;
    }

    public static FeatureGateProvider of(ghs<DemoMode> featureProvider) {
        return new FeatureGateProvider(featureProvider);
    }

    @Override
    public final FeatureGate get() {
        return new FeatureGate(featureProvider.get());
    }
}
