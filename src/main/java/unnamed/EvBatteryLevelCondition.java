/*
 * Battery-level gate. It inherits the base gate and the alternate eligibility path, and adds only
 * a check that the selected vehicle lists the battery-level diagnostic.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class EvBatteryLevelCondition extends AbstractSmrfDiagnosticCondition
{

    public EvBatteryLevelCondition(OnStarSubscribedCondition onstarsubscribedcondition, Provider<Optional<Vehicle>> provider, SmrfVehicleQuery smrfvehiclequery, 
            BoltEvCondition boltevcondition)
    {
        super(onstarsubscribedcondition, provider, smrfvehiclequery, boltevcondition);
    }

    @Override
    protected final boolean isFeatureSupported()
    {
        // This runs only after the base gate has confirmed that a vehicle is present, either
        // inside isMet or from checkAvailability.
        return vehicleSource.get().get().isDiagnosticSupported("EV BATTERY LEVEL");
    }
}
