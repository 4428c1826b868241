/*
 * Gate for the hands-free calling diagnostic. The base isMet confirms a present vehicle before
 * isFeatureSupported runs.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class HandsFreeCallingCondition extends AbstractDiagnosticCondition
{

    /**
     * Holds the same provider that was passed to the superclass, and hides the protected field of
     * the same name.
     */
    private Provider<Optional<Vehicle>> vehicleSource;

    public HandsFreeCallingCondition(OnStarSubscribedCondition onstarsubscribedcondition, Provider<Optional<Vehicle>> provider)
    {
        super(onstarsubscribedcondition, provider);
        vehicleSource = provider;
    }

    @Override
    protected final boolean isFeatureSupported()
    {
        return vehicleSource.get().get().isDiagnosticSupported("HANDS FREE CALLING");
    }
}
