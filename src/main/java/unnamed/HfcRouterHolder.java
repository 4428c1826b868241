/*
 * Wraps the Navigator that HfcCardClickListener uses to open hfc/show.
 */
package unnamed;

public final class HfcRouterHolder {
    final Navigator router;

    public HfcRouterHolder(Navigator navigator) {
        this.router = navigator;
    }
}
