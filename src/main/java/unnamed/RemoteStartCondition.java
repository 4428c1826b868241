/*
 * Met when the account passes the subscription condition and the current vehicle supports both
 * start and cancelStart; support for just one of them is not enough.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.CommandType;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class RemoteStartCondition implements Condition
{
    private final Provider<Optional<Vehicle>> vehicleProvider;
    private final OnStarSubscribedCondition subscription;
    
    public RemoteStartCondition(final Provider<Optional<Vehicle>> vehicleProvider, final OnStarSubscribedCondition subscription) {
        this.vehicleProvider = vehicleProvider;
        this.subscription = subscription;
    }
    
    @Override
    public final boolean isMet() {
        return this.subscription.isMet() && this.isCommandAvailable(CommandType.start) && this.isCommandAvailable(CommandType.cancelStart);
    }
    
    private boolean isCommandAvailable(final CommandType commandType) {
        // Each call reads the provider again, and an absent vehicle gives false.
        return this.vehicleProvider.get().isPresent() && this.vehicleProvider.get().get().isCommandSupported(commandType);
    }
}
