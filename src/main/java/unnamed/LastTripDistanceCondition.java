/*
 * Gate for the last-trip distance diagnostic, also tagged with the marker interface. The base
 * isMet checks the subscription gate, vehicle presence and diagnostics command support before
 * isFeatureSupported runs.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class LastTripDistanceCondition extends AbstractDiagnosticCondition
    implements DiagnosticMarkerCondition
{

    private Provider<Optional<Vehicle>> vehicleSource;

    public LastTripDistanceCondition(OnStarSubscribedCondition onstarsubscribedcondition, Provider<Optional<Vehicle>> provider)
    {
        super(onstarsubscribedcondition, provider);
        vehicleSource = provider;
    }

    @Override
    protected final boolean isFeatureSupported()
    {
        return vehicleSource.get().get().isDiagnosticSupported("LAST TRIP DISTANCE");
    }
}
