package unnamed;

import android.view.View;

/**
 * A plugin that can put a card on the dashboard.
 */
public interface DashboardCardContract {
    String getId();

    String getTitle();

    int getIcon();

    int getDashboardCardStyle();

    boolean canShowDashboardCardView();

    View getDashboardCardView();
}
