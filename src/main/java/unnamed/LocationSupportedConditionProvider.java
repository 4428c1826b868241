/*
 * Dagger factory, built through the static create method, that makes a new condition on each get.
 * The gate is resolved at get time, while the vehicle provider is passed through so the vehicle is
 * looked up later.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationSupportedConditionProvider
    implements Factory<LocationSupportedCondition>
{

    private final Provider<OnStarSubscribedCondition> featureGateProvider;
    private final Provider<Optional<Vehicle>> vehicleSource;

    private LocationSupportedConditionProvider(Provider<Optional<Vehicle>> provider, Provider<OnStarSubscribedCondition> provider1)
    {
        vehicleSource = provider;
        featureGateProvider = provider1;
    }

    /**
     * Takes the vehicle provider first and the gate provider second, matching the private
     * constructor.
     */
    public static LocationSupportedConditionProvider create(Provider<Optional<Vehicle>> provider, Provider<OnStarSubscribedCondition> provider1)
    {
        return new LocationSupportedConditionProvider(provider, provider1);
    }

    @Override
    public final LocationSupportedCondition get()
    {
        // The argument order follows the condition's constructor: vehicle provider first, then the
        // resolved gate.
        return new LocationSupportedCondition(vehicleSource, featureGateProvider.get());
    }
}
