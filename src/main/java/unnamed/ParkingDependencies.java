package unnamed;

/**
 * What the parking plugin's component provides to the plugin; nothing is read from it yet.
 */
public final class ParkingDependencies {
}
