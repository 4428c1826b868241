package unnamed;

/**
 * The services the service offers a vehicle.
 */
public class Services {
}
