/*
 * Holds a VehicleCommandSupport plus a listener to call when done; its package-private constructor
 * leaves creation to code in this package, such as the factory.
 */
package unnamed;

public final class PresenterContainer {
    public PresenterContainerListener listener;
    public final VehicleCommandSupport vehicleCommandSupport;

    public interface PresenterContainerListener {
        void onDone();
    }

    PresenterContainer(VehicleCommandSupport vehicleCommandSupport) {
        this.vehicleCommandSupport = vehicleCommandSupport;
    }
}
