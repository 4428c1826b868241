/*
 * Met when the subscription gate passes and a selected vehicle supports the location command.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import com.gm.onstar.sdk.response.CommandType;
import javax.inject.Provider;

public final class LocationSupportedCondition
    implements Condition
{

    private final OnStarSubscribedCondition featureGate;
    private final Provider<Optional<Vehicle>> vehicleSource;

    public LocationSupportedCondition(Provider<Optional<Vehicle>> provider, OnStarSubscribedCondition onstarsubscribedcondition)
    {
        vehicleSource = provider;
        featureGate = onstarsubscribedcondition;
    }

    @Override
    public final boolean isMet()
    {
        // The gate is checked first, and the vehicle provider is not consulted if it fails.
        boolean flag = featureGate.isMet();
        boolean flag1 = false;
        if(flag)
        {
            Optional<Vehicle> optional = vehicleSource.get();
            // flag is reset to false so that an absent vehicle, or one without location support,
            // returns false.
            flag = flag1;
            if(optional.isPresent())
            {
                if(optional.get().isCommandSupported(CommandType.location))
                    flag = true;
            }
            return flag;
        } else
        {
            return false;
        }
    }
}
