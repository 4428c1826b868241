/*
 * Wraps the Navigator that the dashboard card's tap handler navigates with.
 */
package unnamed;

public final class TraileringRouterHolder {
    final Navigator router;

    public TraileringRouterHolder(Navigator router) {
        this.router = router;
    }
}
