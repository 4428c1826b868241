/*
 * Dagger factory that resolves both dependencies from their providers on every get and returns a
 * new condition each time, so nothing is cached between calls.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegionNaConnectedConditionProvider
    implements Factory<RegionNaConnectedCondition>
{

    private final Provider<FeatureGate2> connectivityProvider;
    private final Provider<RegionResolver> regionsProvider;

    public RegionNaConnectedConditionProvider(Provider<FeatureGate2> provider, Provider<RegionResolver> provider1)
    {
        connectivityProvider = provider;
        regionsProvider = provider1;
    }

    @Override
    public final RegionNaConnectedCondition get()
    {
        return new RegionNaConnectedCondition(connectivityProvider.get(), regionsProvider.get());
    }
}
