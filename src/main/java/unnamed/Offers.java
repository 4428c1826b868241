package unnamed;

/**
 * The offers the service holds for a vehicle.
 */
public class Offers {
}
