/*
 * Holds the navigator; DashboardClickListener reads its package-private router field.
 */
package unnamed;

public final class RouterHolder {
    final Navigator router;

    public RouterHolder(Navigator router) {
        this.router = router;
    }
}
