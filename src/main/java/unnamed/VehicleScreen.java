package unnamed;

/**
 * A vehicle screen view that the vehicle graph hands a permission helper to.
 */
public interface VehicleScreen {
}
