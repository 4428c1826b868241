package unnamed;

import com.gm.gemini.model.DiagnosticsElementKey;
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

    /**
     * The fast-charge completion time is hidden when no vehicle is selected or the vehicle does
     * not report an estimated 400V charge end.
     */
    public final boolean isCompletionTimeHidden()
    {
        Optional<Vehicle> vehicle = vehicleSource.get();
        return !vehicle.isPresent() || !vehicle.get().isDiagnosticSupported(DiagnosticsElementKey.EST_CHG_END_400V.getKey());
    }
}
