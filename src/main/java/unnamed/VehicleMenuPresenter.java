package unnamed;

/**
 * Presenter of a vehicle's action menu in the garage; the garage component injects it.
 */
public final class VehicleMenuPresenter {

    /** Hears the vehicle actions picked from the menu: the same actions as the vehicle's info block. */
    public interface VehicleMenuListener extends VehicleInfoBlockPresenter.VehicleActionListener {
    }
}
