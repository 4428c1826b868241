package unnamed;

/**
 * Opens the app info routes a screen links to, given the services the vehicle is entitled to.
 */
public class RouterController {
    final Navigator router;
    final PreferenceSupport serviceEntitlements;

    public RouterController(Navigator router, PreferenceSupport serviceEntitlements) {
        this.router = router;
        this.serviceEntitlements = serviceEntitlements;
    }
}
