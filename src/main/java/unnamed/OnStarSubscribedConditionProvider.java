/*
 * Dagger factory returning a new OnStarSubscribedCondition per get(), each wrapping the
 * FeatureGate2 the session provider returns at that call. Because the constructor is private, the
 * factory can only be obtained through the static create.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnStarSubscribedConditionProvider implements Factory<OnStarSubscribedCondition>
{
    private final Provider<FeatureGate2> sessionProvider;
    
    private OnStarSubscribedConditionProvider(final Provider<FeatureGate2> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }
    
    public static OnStarSubscribedConditionProvider create(final Provider<FeatureGate2> sessionProvider) {
        return new OnStarSubscribedConditionProvider(sessionProvider);
    }
    
    @Override
    public final OnStarSubscribedCondition get() {
        return new OnStarSubscribedCondition(this.sessionProvider.get());
    }
}
