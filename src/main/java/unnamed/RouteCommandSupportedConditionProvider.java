/*
 * Dagger factory, built through create. Each get makes a new condition with the gate resolved at
 * that moment and the vehicle provider passed through unresolved.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import dagger.internal.Factory;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class RouteCommandSupportedConditionProvider
    implements Factory<RouteCommandSupportedCondition>
{

    private final Provider<OnStarSubscribedCondition> featureGateProvider;
    private final Provider<Optional<Vehicle>> vehicleSource;

    private RouteCommandSupportedConditionProvider(Provider<Optional<Vehicle>> provider, Provider<OnStarSubscribedCondition> provider1)
    {
        vehicleSource = provider;
        featureGateProvider = provider1;
    }

    /**
     * Takes the vehicle provider first and the gate provider second; swapping two Provider
     * arguments would not be caught unless their type parameters differ.
     */
    public static RouteCommandSupportedConditionProvider create(Provider<Optional<Vehicle>> provider, Provider<OnStarSubscribedCondition> provider1)
    {
        return new RouteCommandSupportedConditionProvider(provider, provider1);
    }

    @Override
    public final RouteCommandSupportedCondition get()
    {
        return new RouteCommandSupportedCondition(vehicleSource, featureGateProvider.get());
    }
}
