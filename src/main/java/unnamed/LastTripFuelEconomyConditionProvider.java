/*
 * Dagger factory that creates a fresh condition on each get. The subscription gate is resolved
 * immediately, while the vehicle provider itself is passed along, so the selected vehicle is
 * looked up on each isMet call.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LastTripFuelEconomyConditionProvider
    implements Factory<LastTripFuelEconomyCondition>
{

    private final Provider<OnStarSubscribedCondition> featureGateProvider;
    private final Provider<Optional<Vehicle>> vehicleSourceProvider;

    public LastTripFuelEconomyConditionProvider(Provider<OnStarSubscribedCondition> provider, Provider<Optional<Vehicle>> provider1)
    {
        featureGateProvider = provider;
        vehicleSourceProvider = provider1;
    }

    @Override
    public final LastTripFuelEconomyCondition get()
    {
        return new LastTripFuelEconomyCondition(featureGateProvider.get(), vehicleSourceProvider);
    }
}
