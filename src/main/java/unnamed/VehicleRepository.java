package unnamed;

/**
 * Where the vehicle facade reads the stored vehicle data from.
 */
public interface VehicleRepository {
}
