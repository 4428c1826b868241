/*
 * Requires the subscription gate to pass and the provided vehicle to support both the alert and
 * the cancel-alert commands; because of short-circuit order, the vehicle is only queried once the
 * gate passes.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.CommandType;
import com.google.common.base.Optional;
import javax.inject.Provider;

/*
 * Checks that the vehicle supports both setting and cancelling alerts
 */
public final class AlertCommandsCondition implements FeatureCondition {

    private final OnStarSubscribedCondition sessionGate;
    private final Provider<Optional<Vehicle>> vehicleProvider;

    public AlertCommandsCondition(Provider<Optional<Vehicle>> vehicleProvider, OnStarSubscribedCondition sessionGate) {
        this.sessionGate = sessionGate;
        this.vehicleProvider = vehicleProvider;
    }

    /**
     *
     * @return true if session gate met && alert commands both available
     */
    @Override
    public final boolean isMet() {
        return sessionGate.isMet()
                && isCommandAvailable(CommandType.alert)
                && isCommandAvailable(CommandType.cancelAlert);
    }

    /**
     * Calls the provider twice, once to test presence and once to read the vehicle; an absent
     * vehicle counts as not supporting the command.
     */
    private boolean isCommandAvailable(CommandType commandType) {
        if (vehicleProvider.get().isPresent()) {
            return vehicleProvider.get().get().isCommandSupported(commandType);
        }
        return false;
    }
}
