package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

/**
 * Whether the current vehicle is reachable through OnStar: subscribed, with a vehicle present
 * whose command list is not empty. The vehicle is read again on every query; the account
 * manager argument is not consulted.
 */
public final class ConnectionState {
    private final Provider<Optional<Vehicle>> vehicleProvider;
    private final OnStarSubscribedCondition subscription;

    public ConnectionState(final Provider<Optional<Vehicle>> vehicleProvider, final OnStarSubscribedCondition subscription, final AccountManager serviceRepository) {
        this.vehicleProvider = vehicleProvider;
        this.subscription = subscription;
    }

    public final boolean isConnected() {
        if (!this.subscription.isMet()) {
            return false;
        }
        final Optional<Vehicle> vehicle = this.vehicleProvider.get();
        return vehicle.isPresent() && vehicle.get().commands() != null && !vehicle.get().commands().isEmpty();
    }
}
