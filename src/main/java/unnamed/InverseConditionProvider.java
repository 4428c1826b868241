/*
 * Dagger factory that returns a new InverseCondition on each get, resolving DemoMode from its
 * provider at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InverseConditionProvider
    implements Factory<InverseCondition>
{

    private final Provider<DemoMode> connectionProvider;

    public InverseConditionProvider(Provider<DemoMode> provider)
    {
        connectionProvider = provider;
    }

    @Override
    public final InverseCondition get()
    {
        return new InverseCondition(connectionProvider.get());
    }
}
