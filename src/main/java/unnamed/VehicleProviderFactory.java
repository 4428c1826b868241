/*
 * Wraps a fixed vehicle, possibly null, in a Provider of Optional; every get returns that same
 * vehicle, or an absent Optional when it was null.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class VehicleProviderFactory {

    public static Provider<Optional<Vehicle>> fromVehicle(final Vehicle vehicle) {
        return new Provider<Optional<Vehicle>>() {
            @Override
            public final Optional<Vehicle> get() {
                return Optional.fromNullable(vehicle);
            }
        };
    }
}
