/*
 * Gate for the last-trip fuel economy diagnostic, tagged with the marker interface. The base class
 * checks subscription, vehicle presence and diagnostics support first.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class LastTripFuelEconomyCondition extends AbstractDiagnosticCondition
    implements DiagnosticMarkerCondition
{

    private Provider<Optional<Vehicle>> vehicleSource;

    public LastTripFuelEconomyCondition(OnStarSubscribedCondition onstarsubscribedcondition, Provider<Optional<Vehicle>> provider)
    {
        super(onstarsubscribedcondition, provider);
        vehicleSource = provider;
    }

    @Override
    protected final boolean isFeatureSupported()
    {
        // Unwrapping the vehicle here relies on the base isMet having already confirmed that one
        // is present.
        return vehicleSource.get().get().isDiagnosticSupported("LAST TRIP FUEL ECONOMY");
    }
}
