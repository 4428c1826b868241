/*
 * Injection entry points for the preferred-dealer feature, one per target type.
 * PreferredDealerComponent implements each by writing the target's fields directly, and callers
 * obtain it through PreferredDealerCardController.getInjector.
 */
package unnamed;

import com.gm.plugin.preferred_dealer.ui.card.PreferredDealerDashboardCard;
import com.gm.plugin.preferred_dealer.ui.card.PreferredDealerQuickView;

public interface PreferredDealerInjector {
    void injectCardController(PreferredDealerCardController preferredDealerCardController);

    void injectDashboardCard(PreferredDealerDashboardCard preferredDealerDashboardCard);

    void injectDealerView(PreferredDealerInfoBlock preferredDealerInfoBlock);

    void injectFragment(PreferredDealerFragment preferredDealerFragment);

    void injectQuickView(PreferredDealerQuickView preferredDealerQuickView);

    void injectDealerLocate(DealerLocateFragment dealerLocateFragment);
}
