/*
 * Gate for the oil life diagnostic. The base isMet requires the subscription gate, a present
 * vehicle and diagnostics command support, and this class then checks the oil-life entry.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class OilLifeCondition extends AbstractDiagnosticCondition
{

    private Provider<Optional<Vehicle>> vehicleSource;

    public OilLifeCondition(OnStarSubscribedCondition onstarsubscribedcondition, Provider<Optional<Vehicle>> provider)
    {
        super(onstarsubscribedcondition, provider);
        vehicleSource = provider;
    }

    @Override
    protected final boolean isFeatureSupported()
    {
        return vehicleSource.get().get().isDiagnosticSupported("OIL LIFE");
    }
}
