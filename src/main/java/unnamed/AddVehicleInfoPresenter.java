package unnamed;

/**
 * Presenter behind the add-vehicle info block; one implementation adds a vehicle, the other
 * edits the current one.
 */
public interface AddVehicleInfoPresenter {
}
