/*
 * Wraps the Navigator that the financial card uses to open financial/show.
 */
package unnamed;

public final class FinancialRouterHolder {
    final Navigator router;

    public FinancialRouterHolder(Navigator navigator) {
        this.router = navigator;
    }
}
