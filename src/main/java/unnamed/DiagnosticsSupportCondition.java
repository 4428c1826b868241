/*
 * Met when the subscription gate passes and the provided vehicle lists the diagnostics command
 * among its supported commands.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.CommandType;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class DiagnosticsSupportCondition implements FeatureCondition {

    private final OnStarSubscribedCondition sessionGate;
    private Provider<Optional<Vehicle>> vehicleProvider;

    public DiagnosticsSupportCondition(OnStarSubscribedCondition sessionGate, Provider<Optional<Vehicle>> vehicleProvider) {
        this.sessionGate = sessionGate;
        this.vehicleProvider = vehicleProvider;
    }

    /**
     * Each check guards the next one: an absent vehicle or a null command list yields false before
     * contains is reached, and the provider is called up to four times.
     */
    @Override
    public final boolean isMet() {
        // Session gate met && the vehicle lists diagnostics among its supported commands
        return sessionGate.isMet() && vehicleProvider.get().isPresent() && vehicleProvider.get().get().getSupportedCommands() != null && vehicleProvider.get().get().getSupportedCommands().contains(CommandType.diagnostics);
    }
}
