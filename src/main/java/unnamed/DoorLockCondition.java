/*
 * Met when the account passes the subscription condition and the current vehicle supports both
 * lockDoor and unlockDoor; support for only one of the pair is not enough.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.CommandType;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class DoorLockCondition implements Condition {
    private final Provider<Optional<Vehicle>> vehicleProvider;
    private final OnStarSubscribedCondition subscription;
    
    public DoorLockCondition(final Provider<Optional<Vehicle>> vehicleProvider, final OnStarSubscribedCondition subscription) {
        this.vehicleProvider = vehicleProvider;
        this.subscription = subscription;
    }
    
    @Override
    public final boolean isMet() {
        return this.subscription.isMet() && this.isCommandSupported(CommandType.lockDoor) && this.isCommandSupported(CommandType.unlockDoor);
    }
    
    private boolean isCommandSupported(final CommandType commandType) {
        // Reads the provider on every call, so each of the two command checks fetches the vehicle
        // again; a missing vehicle makes the check false.
        return this.vehicleProvider.get().isPresent() && this.vehicleProvider.get().get().isCommandSupported(commandType);
    }
}
