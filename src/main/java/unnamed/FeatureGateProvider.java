/*
 * Factory for FeatureGate2, built through the static of method because the constructor is private.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeatureGateProvider implements Factory<FeatureGate2> {

    private final Provider<DemoMode> featureProvider;

    private FeatureGateProvider(Provider<DemoMode> featureProvider) {
        this.featureProvider = featureProvider;
    }

    public static FeatureGateProvider of(Provider<DemoMode> featureProvider) {
        return new FeatureGateProvider(featureProvider);
    }

    @Override
    public final FeatureGate2 get() {
        // Each get call wraps whatever DemoMode the provider returns at that time.
        return new FeatureGate2(featureProvider.get());
    }
}
