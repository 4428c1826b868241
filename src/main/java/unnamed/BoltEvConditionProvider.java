/*
 * Factory that builds a new BoltEvCondition on each get call, taking a fresh PropulsionTypeChecker
 * from its provider each time.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BoltEvConditionProvider implements Factory<BoltEvCondition> {

    private final Provider<PropulsionTypeChecker> checkerProvider;

    public BoltEvConditionProvider(Provider<PropulsionTypeChecker> checkerProvider) {
        this.checkerProvider = checkerProvider;
    }

    @Override
    public final BoltEvCondition get() {
        return new BoltEvCondition(checkerProvider.get());
    }
}
