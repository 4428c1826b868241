/*
 * Gates a diagnostic feature. Subclasses supply isFeatureSupported, and isMet combines it with the
 * subscription gate, the presence of a selected vehicle and that vehicle's support for the
 * diagnostics command.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.CommandType;
import javax.inject.Provider;
import com.google.common.base.Optional;

public abstract class AbstractDiagnosticCondition
    implements Condition
{

    private final OnStarSubscribedCondition featureGate;
    protected Provider<Optional<Vehicle>> vehicleSource;

    public AbstractDiagnosticCondition(OnStarSubscribedCondition onstarsubscribedcondition, Provider<Optional<Vehicle>> provider)
    {
        featureGate = onstarsubscribedcondition;
        vehicleSource = provider;
    }

    protected abstract boolean isFeatureSupported();

    @Override
    public boolean isMet()
    {
        // The short-circuit order matters here. isFeatureSupported runs only after a vehicle is
        // known to be present, so subclasses can unwrap vehicleSource.get().get() without checking
        // for absence themselves.
        return featureGate.isMet() && vehicleSource.get().isPresent() && vehicleSource.get().get().isCommandSupported(CommandType.diagnostics) && isFeatureSupported();
    }
}
