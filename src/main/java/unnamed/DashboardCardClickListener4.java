/*
 * Handles taps on the preferred-dealer dashboard card. It opens the preferred-dealer screen when
 * the user has dealers in a supported region, and the dealer locator otherwise.
 */
package unnamed;

import android.view.View;

import com.gm.gemini.model.Region;

final class DashboardCardClickListener4 implements View.OnClickListener {
    private final PreferredDealerCardController card;

    DashboardCardClickListener4(PreferredDealerCardController preferredDealerCardController) {
        this.card = preferredDealerCardController;
    }

    @Override
    public final void onClick(View view) {
        // Stays true unless the region is NA, EU or SA and the facade reports dealers. For
        // example, an EU user with dealers goes to "preferredDealer/show", while an NA user with
        // no dealers, or a user in any other region, gets "dealer-locate/show".
        boolean showLocator = true;
        PreferredDealerDependencies preferredDealerDependencies = this.card.dependencies;
        if ((preferredDealerDependencies.regionEntitlement.isRegion(Region.NA) && preferredDealerDependencies.facade.hasDealers()) || ((preferredDealerDependencies.regionEntitlement.isRegion(Region.EU) && preferredDealerDependencies.facade.hasDealers()) || (preferredDealerDependencies.regionEntitlement.isRegion(Region.SA) && preferredDealerDependencies.facade.hasDealers()))) {
            showLocator = false;
        }
        if (showLocator) {
            preferredDealerDependencies.router.navigate("dealer-locate/show");
        } else {
            preferredDealerDependencies.router.navigate("preferredDealer/show");
        }
    }
}
