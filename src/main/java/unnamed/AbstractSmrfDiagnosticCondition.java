/*
 * Extends the diagnostic gate with a second path for vehicles that the subscriptions check flags.
 * isMet also passes for those vehicles, and checkAvailability falls back to a pairing-key lookup
 * when the base gate fails; subclasses still supply only isFeatureSupported.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import javax.inject.Provider;
import com.google.common.base.Optional;

public abstract class AbstractSmrfDiagnosticCondition extends AbstractDiagnosticCondition
{

    protected SmrfVehicleQuery smrfEligibility;
    protected BoltEvCondition subscriptions;

    public AbstractSmrfDiagnosticCondition(OnStarSubscribedCondition onstarsubscribedcondition, Provider<Optional<Vehicle>> provider, SmrfVehicleQuery smrfvehiclequery, 
            BoltEvCondition boltevcondition)
    {
        super(onstarsubscribedcondition, provider);
        smrfEligibility = smrfvehiclequery;
        subscriptions = boltevcondition;
    }

    public final boolean checkAvailability()
    {
        // When the base gate passes, the feature check decides. Otherwise availability rests only
        // on isSmrfEligible, so a vehicle that fails the subscription gate can still be reported
        // as available.
        if(super.isMet())
            return isFeatureSupported();
        else
            return isSmrfEligible();
    }

    @Override
    public final boolean isMet()
    {
        // This is looser than checkAvailability: a flagged vehicle passes here even if it lacks
        // the feature.
        return super.isMet() || subscriptions.isBoltEv();
    }

    public final boolean isSmrfEligible()
    {
        boolean flag = false;
        if(subscriptions.isBoltEv())
        {
            Vehicle vehicle = vehicleSource.get().get();
            boolean flag1;
            // Eligibility needs a non-null vehicle with a non-empty id. An empty id gives false
            // without querying smrfEligibility.
            if(vehicle != null && !StringUtils.isEmpty(vehicle.getSmrfId()))
                flag1 = true;
            else
                flag1 = false;
            if(flag1)
            {
                String s = vehicle.getSmrfId();
                SmrfVehicleQuery smrfvehiclequery = smrfEligibility;
                // The vehicle counts as eligible only if smrfEligibility holds a pairing key for
                // this exact id.
                if(StringUtils.isEmpty(s) || !smrfvehiclequery.hasPairingKey(s))
                    flag1 = false;
                else
                    flag1 = true;
                if(flag1)
                    flag = true;
            }
        }
        return flag;
    }
}
