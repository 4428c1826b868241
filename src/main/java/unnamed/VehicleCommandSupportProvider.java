/*
 * Dagger factory creating a new VehicleCommandSupport on each get(). The subscription and account
 * manager are taken from their providers once per get(), but the vehicle provider itself is passed
 * through, so the built object still looks up the current vehicle on every call. The factory can
 * only be obtained through the static create.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class VehicleCommandSupportProvider implements Factory<VehicleCommandSupport>
{
    private final Provider<Optional<Vehicle>> vehicleProvider;
    private final Provider<OnStarSubscribedCondition> subscriptionProvider;
    private final Provider<AccountManager> serviceProvider;
    
    private VehicleCommandSupportProvider(final Provider<Optional<Vehicle>> vehicleProvider, final Provider<OnStarSubscribedCondition> subscriptionProvider, final Provider<AccountManager> serviceProvider) {
        this.vehicleProvider = vehicleProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.serviceProvider = serviceProvider;
    }
    
    public static VehicleCommandSupportProvider create(final Provider<Optional<Vehicle>> vehicleProvider, final Provider<OnStarSubscribedCondition> subscriptionProvider, final Provider<AccountManager> serviceProvider) {
        return new VehicleCommandSupportProvider(vehicleProvider, subscriptionProvider, serviceProvider);
    }
    
    @Override
    public final VehicleCommandSupport get() {
        // Passing the provider rather than a resolved vehicle keeps the result tracking later
        // vehicle changes.
        return new VehicleCommandSupport(this.vehicleProvider, this.subscriptionProvider.get(), this.serviceProvider.get());
    }
}
