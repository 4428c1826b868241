package unnamed;

public final class PresenterContainerFactory implements gbd<PresenterContainer> {
    private ghs<VehicleCommandSupport> vehicleCommandSupportProvider;

    public static PresenterContainer create(VehicleCommandSupport vehicleCommandSupport) {
        return new PresenterContainer(vehicleCommandSupport);
    }

    @Override
    public final Object get() {
        // Each call builds a new container from the provider's current value. Nothing is cached.
        return new PresenterContainer(this.vehicleCommandSupportProvider.get());
    }
}
