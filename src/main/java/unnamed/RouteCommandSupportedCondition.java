/*
 * Met when the subscription gate passes, a vehicle is selected, and it supports at least one of
 * three commands: sendTBTRoute, location or sendNavDestination.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.CommandType;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class RouteCommandSupportedCondition
    implements Condition
{

    private final OnStarSubscribedCondition featureGate;
    private final Provider<Optional<Vehicle>> vehicleSource;

    public RouteCommandSupportedCondition(Provider<Optional<Vehicle>> provider, OnStarSubscribedCondition onstarsubscribedcondition)
    {
        vehicleSource = provider;
        featureGate = onstarsubscribedcondition;
    }

    @Override
    public final boolean isMet()
    {
        boolean flag = false;
        // Presence is checked before the vehicle is unwrapped. The provider is called twice, once
        // for the check and once for the vehicle.
        if(featureGate.isMet() && vehicleSource.get().isPresent())
        {
            Vehicle vehicle = vehicleSource.get().get();
            // The checks short-circuit, so later commands are not queried once one matches.
            if(vehicle.isCommandSupported(CommandType.sendTBTRoute) || vehicle.isCommandSupported(CommandType.location) || vehicle.isCommandSupported(CommandType.sendNavDestination))
                flag = true;
        }
        return flag;
    }
}
