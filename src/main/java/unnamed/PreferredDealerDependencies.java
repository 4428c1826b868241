/*
 * Holder for the navigator, favourite-dealer facade and region resolver that the dashboard card's
 * click listener reads to choose a route.
 */
package unnamed;

public final class PreferredDealerDependencies {
    final FavoriteDealers facade;
    final RegionResolver regionEntitlement;
    final Navigator router;

    public PreferredDealerDependencies(Navigator navigator, FavoriteDealers favoriteDealers, RegionResolver regionResolver) {
        this.router = navigator;
        this.facade = favoriteDealers;
        this.regionEntitlement = regionResolver;
    }
}
