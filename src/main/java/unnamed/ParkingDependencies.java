package unnamed;

/**
 * What the parking plugin's component provides to the plugin: the router its card navigates with.
 */
public final class ParkingDependencies {
    public final Navigator router;

    public ParkingDependencies(Navigator router) {
        this.router = router;
    }
}
