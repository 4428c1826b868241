/*
 * Supplies two tab ids, the score label first and the comparison label second, and starts on the
 * score label; Arrays.asList gives a fixed-size list.
 */
package unnamed;


import java.util.Arrays;
import java.util.List;

public final class MonthlyTabsProvider extends PageSelector {

    private static final int titleResId = R.string.smart_driver_monthly_report_your_score_label;
    private static final List<Integer> tabs = Arrays.asList(titleResId, R.string.smart_driver_monthly_report_comparison_score_label);

    @Override
    public final int getInitialTabId() {
        return titleResId;
    }

    @Override
    public final List<Integer> getPositions() {
        return tabs;
    }
}
