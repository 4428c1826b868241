/*
 * Answers whether a remote command type can be offered. It combines the subscription condition and
 * the current vehicle's own supported-command list, with a separate availability flag from
 * telematicsGate that can override both.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.CommandType;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class CommandSupportGate
{
    private final Provider<Optional<Vehicle>> vehicleProvider;
    private final OnStarSubscribedCondition subscription;
    public final ElectrifiedPropulsionChecker vehicleFactory;
    private final ChargeRateSettings telematicsGate;
    
    public CommandSupportGate(final Provider<Optional<Vehicle>> vehicleProvider, final OnStarSubscribedCondition subscription, final ElectrifiedPropulsionChecker vehicleFactory, final ChargeRateSettings telematicsGate) {
        this.vehicleProvider = vehicleProvider;
        this.subscription = subscription;
        this.vehicleFactory = vehicleFactory;
        this.telematicsGate = telematicsGate;
    }
    
    public final boolean isCommandAvailable(final CommandType commandType) {
        // Either path is enough: a subscribed account with a present vehicle that supports
        // commandType, or telematicsGate.isAvailable() returning true. For example, with no
        // vehicle present but isAvailable() true, the result is true.
        return (this.subscription.isMet() && (this.vehicleProvider.get().isPresent() && this.vehicleProvider.get().get().isCommandSupported(commandType))) || this.telematicsGate.isAvailable();
    }
}
