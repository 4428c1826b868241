package unnamed;

/**
 * Opens the app info routes a screen links to, given the services the vehicle is entitled to.
 */
public class RouterController {
    final Navigator router;
    final ServiceConditions serviceEntitlements;

    public RouterController(Navigator router, ServiceConditions serviceEntitlements) {
        this.router = router;
        this.serviceEntitlements = serviceEntitlements;
    }
}
