/*
 * Injection entry points for the financial card, fragment and plugin; each call fills the target's
 * public or package fields.
 */
package unnamed;

import com.gm.plugin.financial.ui.card.FinancialDashboardCard;

public interface FinancialComponent {
    void injectCard(FinancialDashboardCard financialDashboardCard);

    void injectFragment(FinancialDashboardFragment financialDashboardFragment);

    void injectPlugin(FinancialDashboardPlugin financialDashboardPlugin);
}
