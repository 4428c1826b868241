/*
 * Dagger factory for PresenterContainer: get asks the provider for a VehicleCommandSupport and
 * builds a new container on every call, while the static create builds one from a dependency
 * already at hand.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterContainerFactory implements Factory<PresenterContainer> {
    private Provider<VehicleCommandSupport> vehicleCommandSupportProvider;

    public PresenterContainerFactory(Provider<VehicleCommandSupport> vehicleCommandSupportProvider) {
        this.vehicleCommandSupportProvider = vehicleCommandSupportProvider;
    }

    public static PresenterContainer create(VehicleCommandSupport vehicleCommandSupport) {
        return new PresenterContainer(vehicleCommandSupport);
    }

    @Override
    public final PresenterContainer get() {
        return new PresenterContainer(this.vehicleCommandSupportProvider.get());
    }
}
