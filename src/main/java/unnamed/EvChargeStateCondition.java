package unnamed;

import com.gm.gemini.model.Vehicle;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class EvChargeStateCondition extends AbstractSmrfDiagnosticCondition
{

    public EvChargeStateCondition(OnStarSubscribedCondition onstarsubscribedcondition, Provider<Optional<Vehicle>> provider, SmrfVehicleQuery smrfvehiclequery, 
            BoltEvCondition boltevcondition)
    {
        super(onstarsubscribedcondition, provider, smrfvehiclequery, boltevcondition);
    }

    @Override
    public final boolean isFeatureSupported()
    {
        // Either the plug-state or the charge-state diagnostic is enough; being public, outside
        // callers must ensure a vehicle is present.
        return vehicleSource.get().get().isDiagnosticSupported("EV PLUG STATE") || vehicleSource.get().get().isDiagnosticSupported("EV CHARGE STATE");
    }
}
