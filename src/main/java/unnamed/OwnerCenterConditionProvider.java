/*
 * Dagger factory that makes a new OwnerCenterCondition on each get() from the gate the provider
 * supplies at that moment. The private constructor leaves the static create as the only way to
 * build the factory.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OwnerCenterConditionProvider implements Factory<OwnerCenterCondition>
{
    private final Provider<FeatureGate2> subscriptionProvider;
    
    private OwnerCenterConditionProvider(final Provider<FeatureGate2> subscriptionProvider) {
        this.subscriptionProvider = subscriptionProvider;
    }
    
    public static OwnerCenterConditionProvider create(final Provider<FeatureGate2> subscriptionProvider) {
        return new OwnerCenterConditionProvider(subscriptionProvider);
    }
    
    @Override
    public final OwnerCenterCondition get() {
        return new OwnerCenterCondition(this.subscriptionProvider.get());
    }
}
