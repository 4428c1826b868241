/*
 * Met when the account is not subscribed, or when a vehicle is present whose command list is null
 * or empty.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class RemoteCommandsAvailableCondition implements Condition {
    private final Provider<Optional<Vehicle>> vehicleProvider;
    private final OnStarSubscribedCondition subscription;
    
    public RemoteCommandsAvailableCondition(final Provider<Optional<Vehicle>> vehicleProvider, final OnStarSubscribedCondition subscription) {
        this.vehicleProvider = vehicleProvider;
        this.subscription = subscription;
    }
    
    @Override
    public final boolean isMet() {
        // An unsubscribed account returns true without touching the vehicle, while a subscribed
        // account with no vehicle gives false.
        return !this.subscription.isMet() || (this.vehicleProvider.get().isPresent() && (this.vehicleProvider.get().get().commands() == null || this.vehicleProvider.get().get().commands().isEmpty()));
    }
}
